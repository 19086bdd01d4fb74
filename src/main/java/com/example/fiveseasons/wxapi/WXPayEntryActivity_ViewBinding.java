/*
 * Binds WXPayEntryActivity's backView to the pay_back_view view. By default it searches the
 * activity's decor view. unbind clears both the field and the target reference.
 */
package com.example.fiveseasons.wxapi;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.pay_back_view, "field 'backView'", ImageView.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // Because target is nulled below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
  }
}
