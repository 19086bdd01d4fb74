/*
 * Binds SetActivity's logout button, back icon, three setting rows and the nickname and phone
 * labels by id, from the decor view or a given root, and nulls them on unbind. Each lookup is
 * required. A layout without one of these ids, or with another widget type, makes construction
 * fail with an error naming the field.
 */
package com.example.fiveseasons.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.loginOutBtn = Utils.findRequiredViewAsType(source, R.id.login_out_btn, "field 'loginOutBtn'", Button.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    // The three rows have generic ids. SetActivity's listener maps layout_1 to the nickname
    // screen, layout_2 to the phone screen and layout_3 to the password screen.
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", RelativeLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
    target.layout_3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout_3'", RelativeLayout.class);
    target.wxView = Utils.findRequiredViewAsType(source, R.id.wx_nick_view, "field 'wxView'", TextView.class);
    target.telView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'telView'", TextView.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginOutBtn = null;
    target.backView = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.layout_3 = null;
    target.wxView = null;
    target.telView = null;
  }
}
