/*
 * Wires six views of the day's bill page into a fragment's fields and clears them again: the
 * constructor looks up each view in the source tree and stores it on the target, and unbind undoes
 * that. Each instance supports one bind followed by at most one unbind.
 */
package com.example.fiveseasons.fragment.tab_new_bill_fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Assigns FragmentToday's view fields from the inflated layout. Each id must exist with the
 * expected type, or binding throws.
 */
public class FragmentToday_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks a binding that was already released.
   */
  private FragmentToday target;

  public FragmentToday_ViewBinding(FragmentToday target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.addBillBtn = Utils.findRequiredViewAsType(source, R.id.add_bill_btn, "field 'addBillBtn'", Button.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.cleanSearchView = Utils.findRequiredViewAsType(source, R.id.clean_search_view, "field 'cleanSearchView'", ImageView.class);
    target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.total_price_view, "field 'totalPriceView'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentToday target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first and then nulling each field leaves neither this binding nor the
    // fragment holding the views after the view tree goes away.
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.addBillBtn = null;
    target.searchView = null;
    target.cleanSearchView = null;
    target.totalPriceView = null;
  }
}
