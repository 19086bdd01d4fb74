/*
 * Fills the fragment's eight view fields from the inflated layout by id and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of the wrong class fails at
 * bind time. The binding keeps its target until unbind, and a second unbind call throws.
 */
package com.example.fiveseasons.fragment.tab_login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class LogonFragment_ViewBinding implements Unbinder {
  private LogonFragment target;

  public LogonFragment_ViewBinding(LogonFragment target, View source) {
    this.target = target;

    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phonePassEdt = Utils.findRequiredViewAsType(source, R.id.phone_pass_edt, "field 'phonePassEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'passwordEdt'", EditText.class);
    target.invCodeEdt = Utils.findRequiredViewAsType(source, R.id.inv_code_edt, "field 'invCodeEdt'", EditText.class);
    target.getCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'getCodeBtn'", Button.class);
    target.logonBtn = Utils.findRequiredViewAsType(source, R.id.logon_btn, "field 'logonBtn'", Button.class);
    target.xyView = Utils.findRequiredViewAsType(source, R.id.xy_view, "field 'xyView'", TextView.class);
    target.xyBtn = Utils.findRequiredViewAsType(source, R.id.xy_btn, "field 'xyBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogonFragment target = this.target;
    // The target is nulled first, so this check makes a repeated unbind fail loudly rather than do
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from holding views past the point where they are
    // released.
    target.phoneEdt = null;
    target.phonePassEdt = null;
    target.passwordEdt = null;
    target.invCodeEdt = null;
    target.getCodeBtn = null;
    target.logonBtn = null;
    target.xyView = null;
    target.xyBtn = null;
  }
}
