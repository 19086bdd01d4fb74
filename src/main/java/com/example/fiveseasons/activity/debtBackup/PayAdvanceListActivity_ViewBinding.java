/*
 * Looks up the RecyclerView and the add button of PayAdvanceListActivity by id into its fields,
 * and sets them back to null on unbind. The one-argument constructor searches the activity's decor
 * view. A second unbind finds target already cleared and throws IllegalStateException.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PayAdvanceListActivity_ViewBinding implements Unbinder {
  private PayAdvanceListActivity target;

  public PayAdvanceListActivity_ViewBinding(PayAdvanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayAdvanceListActivity_ViewBinding(PayAdvanceListActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PayAdvanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.addBtn = null;
  }
}
