/*
 * Binds the result activity's back button, search field, list, refresh layout, search label and
 * scroll-to-top button to its fields, and clears them again. The two-argument constructor does the
 * lookups once; unbind() must be called at most once afterwards.
 */
package com.example.fiveseasons.activity.nyq;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NyqFriSearchResultActivity_ViewBinding implements Unbinder {
  private NyqFriSearchResultActivity target;

  public NyqFriSearchResultActivity_ViewBinding(NyqFriSearchResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NyqFriSearchResultActivity_ViewBinding(NyqFriSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has a
    // different type, so the layout must contain all six ids.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_view, "field 'toTopView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NyqFriSearchResultActivity target = this.target;
    // Reading and nulling target first makes a second unbind() throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding its views after unbinding.
    target.backView = null;
    target.searchView = null;
    target.rvView = null;
    target.mRefresh = null;
    target.searchText = null;
    target.toTopView = null;
  }
}
