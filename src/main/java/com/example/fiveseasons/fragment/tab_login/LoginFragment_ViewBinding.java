/*
 * Binds the login fragment's thirteen views from a root view and releases them on unbind. The
 * constructor fills every annotated field by id and type before LoginFragment's listeners are set
 * on them. unbind nulls those same fields so the fragment holds no view references afterwards.
 */
package com.example.fiveseasons.fragment.tab_login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of a different type fails binding, with the
    // quoted field name in the error. This happens before any click listener is attached.
    target.passLayout = Utils.findRequiredViewAsType(source, R.id.pass_layout, "field 'passLayout'", LinearLayout.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    target.loginTypeView = Utils.findRequiredViewAsType(source, R.id.login_type_view, "field 'loginTypeView'", TextView.class);
    target.lossPassView = Utils.findRequiredViewAsType(source, R.id.loss_pass_view, "field 'lossPassView'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name_view, "field 'userNameView'", EditText.class);
    target.passWordView = Utils.findRequiredViewAsType(source, R.id.pass_word_view, "field 'passWordView'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phonePassEdt = Utils.findRequiredViewAsType(source, R.id.phone_pass_edt, "field 'phonePassEdt'", EditText.class);
    target.getCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'getCodeBtn'", Button.class);
    target.wxLoginView = Utils.findRequiredViewAsType(source, R.id.wx_login_view, "field 'wxLoginView'", ImageView.class);
    target.xyView = Utils.findRequiredViewAsType(source, R.id.xy_view, "field 'xyView'", TextView.class);
    target.xyBtn = Utils.findRequiredViewAsType(source, R.id.xy_btn, "field 'xyBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // The stored target is cleared before the fields are nulled, so any repeated unbind hits this
    // check and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any callback that touches these fields, such as a still-running countdown or a
    // server reply, would see null views.
    target.passLayout = null;
    target.msgLayout = null;
    target.loginTypeView = null;
    target.lossPassView = null;
    target.loginBtn = null;
    target.userNameView = null;
    target.passWordView = null;
    target.phoneEdt = null;
    target.phonePassEdt = null;
    target.getCodeBtn = null;
    target.wxLoginView = null;
    target.xyView = null;
    target.xyBtn = null;
  }
}
