/*
 * Connects GroupSearchActivity's @BindView fields to the views in its layout and clears them
 * again. The constructors look up each id under a root view and store the cast view in the
 * matching field. unbind nulls the same fields and drops the target, so a second call throws.
 */
package com.example.fiveseasons.activity.Im.addGroupChat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupSearchActivity_ViewBinding implements Unbinder {
  private GroupSearchActivity target;

  public GroupSearchActivity_ViewBinding(GroupSearchActivity target) {
    // Uses the window's decor view as the root to search from when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSearchActivity_ViewBinding(GroupSearchActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the description, so a missing or mistyped view is reported
    // against that field.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.delSearchView = Utils.findRequiredViewAsType(source, R.id.del_search_view, "field 'delSearchView'", ImageView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintView'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupSearchActivity target = this.target;
    // target is cleared below, so a repeated unbind finds null and throws instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.searchView = null;
    target.delSearchView = null;
    target.hintView = null;
  }
}
