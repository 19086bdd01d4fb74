/*
 * Assigns the activity's seven bound view fields by finding each id under a root view, and nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * the content view must already be set.
 */
package com.example.fiveseasons.activity.nyq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MarkesAdverActivity_ViewBinding implements Unbinder {
  private MarkesAdverActivity target;

  public MarkesAdverActivity_ViewBinding(MarkesAdverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkesAdverActivity_ViewBinding(MarkesAdverActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so the error message for a missing view or a view of
    // the wrong type can name the field.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_view, "field 'toTopView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ImageView.class);
    target.marketPriceView = Utils.findRequiredViewAsType(source, R.id.market_price_view, "field 'marketPriceView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarkesAdverActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.titleView = null;
    target.rvView = null;
    target.mRefresh = null;
    target.toTopView = null;
    target.searchView = null;
    target.marketPriceView = null;
  }
}
