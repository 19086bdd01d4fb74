/*
 * Looks up six required views in the search-result activity's layout by resource id, stores them
 * in the activity's fields, and sets those fields back to null on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. The
 * two-argument constructor searches any root view it is given. Unbind works only once: it clears
 * the target first, so a second call finds nothing and throws.
 */
package com.example.fiveseasons.activity.nyq;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NyqSearchResultActivity_ViewBinding implements Unbinder {
  private NyqSearchResultActivity target;

  @UiThread
  public NyqSearchResultActivity_ViewBinding(NyqSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NyqSearchResultActivity_ViewBinding(NyqSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error if the id is absent or the view has another type. The quoted
    // field name only appears in that error message.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_view, "field 'toTopView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NyqSearchResultActivity target = this.target;
    // Taking and nulling the target before the fields makes a repeated unbind fail fast instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.searchView = null;
    target.rvView = null;
    target.mRefresh = null;
    target.searchText = null;
    target.toTopView = null;
  }
}
