/*
 * Binds the name and number inputs, the three photo tiles and the submit button of
 * RealAttestationActivity by id, and clears them on unbind. Construction from the activity alone
 * searches its decor view, so the content view must already be set. A missing id or a wrong widget
 * type aborts binding with an error naming the field.
 */
package com.example.fiveseasons.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class RealAttestationActivity_ViewBinding implements Unbinder {
  private RealAttestationActivity target;

  @UiThread
  public RealAttestationActivity_ViewBinding(RealAttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealAttestationActivity_ViewBinding(RealAttestationActivity target, View source) {
    this.target = target;

    target.idcerNameView = Utils.findRequiredViewAsType(source, R.id.idcername, "field 'idcerNameView'", EditText.class);
    target.idcerNumberView = Utils.findRequiredViewAsType(source, R.id.idcernumber, "field 'idcerNumberView'", EditText.class);
    // The activity's click listener switches on these three ImageView ids to choose picker types 1
    // to 3.
    target.sfzView1 = Utils.findRequiredViewAsType(source, R.id.sfz_1_view, "field 'sfzView1'", ImageView.class);
    target.sfzView2 = Utils.findRequiredViewAsType(source, R.id.sfz_2_view, "field 'sfzView2'", ImageView.class);
    target.yyzzView = Utils.findRequiredViewAsType(source, R.id.yyzz_view, "field 'yyzzView'", ImageView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.send_btn, "field 'sendBtn'", Button.class);
  }

  @Override
  public void unbind() {
    RealAttestationActivity target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcerNameView = null;
    target.idcerNumberView = null;
    target.sfzView1 = null;
    target.sfzView2 = null;
    target.yyzzView = null;
    target.sendBtn = null;
  }
}
