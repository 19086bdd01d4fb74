/*
 * Binds OpenVipNewActivity's back button, open button and promotion image to its fields, and
 * clears the same three fields on unbind().
 */
package com.example.fiveseasons.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class OpenVipNewActivity_ViewBinding implements Unbinder {
  private OpenVipNewActivity target;

  public OpenVipNewActivity_ViewBinding(OpenVipNewActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVipNewActivity_ViewBinding(OpenVipNewActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.openVtn = Utils.findRequiredViewAsType(source, R.id.open_btn, "field 'openVtn'", Button.class);
    target.avdView = Utils.findRequiredViewAsType(source, R.id.avd_view, "field 'avdView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OpenVipNewActivity target = this.target;
    // Nulling the target first makes a repeat unbind() throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.openVtn = null;
    target.avdView = null;
  }
}
