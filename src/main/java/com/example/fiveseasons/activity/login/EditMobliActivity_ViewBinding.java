/*
 * Butter Knife view binding for EditMobliActivity. The constructor finds each view by id under the
 * given root and assigns it to the activity field; getCodeBtn is bound as a TextView, not a
 * Button. unbind sets every field to null and drops the activity.
 */
package com.example.fiveseasons.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class EditMobliActivity_ViewBinding implements Unbinder {
  private EditMobliActivity target;

  public EditMobliActivity_ViewBinding(EditMobliActivity target) {
    // The single-argument form binds against the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditMobliActivity_ViewBinding(EditMobliActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and names the field
    // in the error.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.oldTelView = Utils.findRequiredViewAsType(source, R.id.old_tel_view, "field 'oldTelView'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    target.getCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'getCodeBtn'", TextView.class);
    target.logonBtn = Utils.findRequiredViewAsType(source, R.id.logon_btn, "field 'logonBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EditMobliActivity target = this.target;
    // Unbinding twice throws. target is cleared before the fields so the activity is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.oldTelView = null;
    target.phoneEdt = null;
    target.codeEdt = null;
    target.getCodeBtn = null;
    target.logonBtn = null;
  }
}
