/*
 * Fills the three @BindView fields of CarBillListActivity by looking up their ids in a source
 * view, which is the window's decor view when only the activity is given. unbind clears the fields
 * again, and each lookup error message names the field it was filling.
 */
package com.example.fiveseasons.activity.carBill;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CarBillListActivity_ViewBinding implements Unbinder {
  private CarBillListActivity target;

  public CarBillListActivity_ViewBinding(CarBillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarBillListActivity_ViewBinding(CarBillListActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CarBillListActivity target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.addBtn = null;
  }
}
