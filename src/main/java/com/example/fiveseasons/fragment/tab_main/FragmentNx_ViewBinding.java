/*
 * Binds FragmentNx.menuView to the view with id menu_view and fails with an error if it is absent;
 * unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class FragmentNx_ViewBinding implements Unbinder {
  private FragmentNx target;

  public FragmentNx_ViewBinding(FragmentNx target, View source) {
    this.target = target;

    target.menuView = Utils.findRequiredView(source, R.id.menu_view, "field 'menuView'");
  }

  @Override
  public void unbind() {
    FragmentNx target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
  }
}
