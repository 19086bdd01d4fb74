/*
 * Links UpWxActivity's wxView, wxLayout and logonBtn to the views with ids wx_view, wx_layout and
 * logon_btn. It looks them up in the decor view unless another root is passed, and releases them
 * in unbind.
 */
package com.example.fiveseasons.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class UpWxActivity_ViewBinding implements Unbinder {
  private UpWxActivity target;

  @UiThread
  public UpWxActivity_ViewBinding(UpWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpWxActivity_ViewBinding(UpWxActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name quoted.
    target.wxView = Utils.findRequiredViewAsType(source, R.id.wx_view, "field 'wxView'", TextView.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'wxLayout'", RelativeLayout.class);
    target.logonBtn = Utils.findRequiredViewAsType(source, R.id.logon_btn, "field 'logonBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpWxActivity target = this.target;
    // unbind may run only once. Once target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxView = null;
    target.wxLayout = null;
    target.logonBtn = null;
  }
}
