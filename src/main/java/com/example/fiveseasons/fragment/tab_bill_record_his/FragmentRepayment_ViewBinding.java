/*
 * Connects FragmentRepayment's three view fields to views found by id under the given root, and
 * sets them back to null in unbind.
 */
package com.example.fiveseasons.fragment.tab_bill_record_his;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentRepayment_ViewBinding implements Unbinder {
  private FragmentRepayment target;

  public FragmentRepayment_ViewBinding(FragmentRepayment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the class; the quoted field text
    // names the field in any failure message.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.selectDataView = Utils.findRequiredViewAsType(source, R.id.select_data_view, "field 'selectDataView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentRepayment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.selectDataView = null;
  }
}
