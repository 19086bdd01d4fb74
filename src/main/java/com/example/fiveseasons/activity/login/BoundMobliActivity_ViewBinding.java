/*
 * Butter Knife view binding for BoundMobliActivity. The constructor looks up each view by id under
 * the given root and assigns it to the matching activity field. unbind later sets those fields
 * back to null and releases the activity.
 */
package com.example.fiveseasons.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class BoundMobliActivity_ViewBinding implements Unbinder {
  private BoundMobliActivity target;

  /**
   * The single-argument form binds against the activity's whole window decor view.
   */
  public BoundMobliActivity_ViewBinding(BoundMobliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoundMobliActivity_ViewBinding(BoundMobliActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class. The
    // quoted field name goes into that error.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.phonePassEdt = Utils.findRequiredViewAsType(source, R.id.phone_pass_edt, "field 'phonePassEdt'", EditText.class);
    target.invCodeEdt = Utils.findRequiredViewAsType(source, R.id.inv_code_edt, "field 'invCodeEdt'", EditText.class);
    target.getCodeBtn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'getCodeBtn'", Button.class);
    target.logonBtn = Utils.findRequiredViewAsType(source, R.id.logon_btn, "field 'logonBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BoundMobliActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared first so this object no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, which is why BoundMobliActivity's
    // countdown checks getCodeBtn before use.
    target.backView = null;
    target.phoneEdt = null;
    target.phonePassEdt = null;
    target.invCodeEdt = null;
    target.getCodeBtn = null;
    target.logonBtn = null;
  }
}
