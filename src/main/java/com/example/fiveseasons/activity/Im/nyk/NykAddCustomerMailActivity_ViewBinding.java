/*
 * Assigns the list, refresh layout and count views of NykAddCustomerMailActivity from their layout
 * ids, and nulls them on unbind so the activity fields no longer hold the views. Unbinding twice
 * throws because the target reference is cleared first.
 */
package com.example.fiveseasons.activity.Im.nyk;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NykAddCustomerMailActivity_ViewBinding implements Unbinder {
  private NykAddCustomerMailActivity target;

  public NykAddCustomerMailActivity_ViewBinding(NykAddCustomerMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NykAddCustomerMailActivity_ViewBinding(NykAddCustomerMailActivity target, View source) {
    this.target = target;

    // rv_view, refreshLayout and count_view must all exist in the layout with matching types, or
    // the lookup throws.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
  }

  @Override
  public void unbind() {
    NykAddCustomerMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.countView = null;
  }
}
