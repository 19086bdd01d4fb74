/*
 * Links UpPassActivity's three password fields and its button to the views pwd_edt, pwd1_edt,
 * pwd2_edt and logon_btn. It finds them in the decor view unless another root is given, and sets
 * them back to null in unbind.
 */
package com.example.fiveseasons.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class UpPassActivity_ViewBinding implements Unbinder {
  private UpPassActivity target;

  @UiThread
  public UpPassActivity_ViewBinding(UpPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPassActivity_ViewBinding(UpPassActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the expected class, and the
    // field's name appears in the message.
    target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'pwdEdt'", EditText.class);
    target.pwdEdt1 = Utils.findRequiredViewAsType(source, R.id.pwd1_edt, "field 'pwdEdt1'", EditText.class);
    target.pwdEdt2 = Utils.findRequiredViewAsType(source, R.id.pwd2_edt, "field 'pwdEdt2'", EditText.class);
    target.logonBtn = Utils.findRequiredViewAsType(source, R.id.logon_btn, "field 'logonBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpPassActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so touching them later raises a
    // NullPointerException.
    target.pwdEdt = null;
    target.pwdEdt1 = null;
    target.pwdEdt2 = null;
    target.logonBtn = null;
  }
}
