/*
 * Connects EditSupplierActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under the given root and casts the view to the field's type. unbind
 * sets every bound field back to null and can run only once.
 */
package com.example.fiveseasons.activity.debtBackup;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class EditSupplierActivity_ViewBinding implements Unbinder {
  private EditSupplierActivity target;

  public EditSupplierActivity_ViewBinding(EditSupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSupplierActivity_ViewBinding(EditSupplierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under the root or the view has another
    // type; the quoted field name goes into that error's message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", WrapLayout.class);
    target.realNameView = Utils.findRequiredViewAsType(source, R.id.real_name_view, "field 'realNameView'", EditText.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image_view, "field 'headImageView'", CircleImageView.class);
    target.nickNameView = Utils.findRequiredViewAsType(source, R.id.nick_name_view, "field 'nickNameView'", TextView.class);
    target.userPhoneView = Utils.findRequiredViewAsType(source, R.id.user_phone_view, "field 'userPhoneView'", TextView.class);
    target.nullTextView = Utils.findRequiredViewAsType(source, R.id.null_text_view, "field 'nullTextView'", TextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'finishBtn'", ImageView.class);
    target.delView2 = Utils.findRequiredViewAsType(source, R.id.dele_view, "field 'delView2'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
  }

  @Override
  public void unbind() {
    EditSupplierActivity target = this.target;
    // target is cleared before the fields are nulled, so any second unbind call fails at this
    // check with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.realNameView = null;
    target.headImageView = null;
    target.nickNameView = null;
    target.userPhoneView = null;
    target.nullTextView = null;
    target.sureBtn = null;
    target.finishBtn = null;
    target.delView2 = null;
    target.realName = null;
  }
}
