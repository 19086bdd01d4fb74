package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Finds the four views that PayAdvanceActivity uses (the list, the refresh layout, the add button
 * and the total text) by id under a root view and assigns them to the activity's fields. unbind
 * sets the fields back to null and detaches the binding from the activity.
 */
public class PayAdvanceActivity_ViewBinding implements Unbinder {
  private PayAdvanceActivity target;

  @UiThread
  public PayAdvanceActivity_ViewBinding(PayAdvanceActivity target) {
    // When no root is given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAdvanceActivity_ViewBinding(PayAdvanceActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type. A
    // layout that lacks any of these views therefore fails at bind time.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.total_price_view, "field 'totalPriceView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAdvanceActivity target = this.target;
    // Blocks a second unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.addBtn = null;
    target.totalPriceView = null;
  }
}
