/*
 * Binds the fragment's five view fields from its inflated layout by id, and sets them back to null
 * on unbind, which may run only once.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentNyqTwo_ViewBinding implements Unbinder {
  private FragmentNyqTwo target;

  public FragmentNyqTwo_ViewBinding(FragmentNyqTwo target, View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws an exception naming the field when the id is
    // missing or the view has another type.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.marketPriceView = Utils.findRequiredViewAsType(source, R.id.market_price_view, "field 'marketPriceView'", ImageView.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.to_top_view, "field 'toTopView'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentNyqTwo target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.marketPriceView = null;
    target.toTopView = null;
    target.searchView = null;
  }
}
