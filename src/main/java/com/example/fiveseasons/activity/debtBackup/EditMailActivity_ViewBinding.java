/*
 * Binds EditMailActivity's nine annotated view fields to the views with matching ids, including
 * the WrapLayout label container and the empty-list text, and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, and the other searches a supplied
 * root. A missing id or a view of the wrong type throws an exception naming the field. unbind
 * drops its target before nulling the fields, so it works once and a second call throws
 * IllegalStateException.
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

public class EditMailActivity_ViewBinding implements Unbinder {
  private EditMailActivity target;

  public EditMailActivity_ViewBinding(EditMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMailActivity_ViewBinding(EditMailActivity target, View source) {
    this.target = target;

    target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finish_btn, "field 'mFinishBtn'", ImageView.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'mSureBtn'", Button.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", EditText.class);
    target.companyView = Utils.findRequiredViewAsType(source, R.id.company_view, "field 'companyView'", EditText.class);
    target.mInputBtn = Utils.findRequiredViewAsType(source, R.id.input_btn, "field 'mInputBtn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_head_view, "field 'title'", TextView.class);
    target.delView2 = Utils.findRequiredViewAsType(source, R.id.dele_view, "field 'delView2'", TextView.class);
    target.nullTextView = Utils.findRequiredViewAsType(source, R.id.null_text_view, "field 'nullTextView'", TextView.class);
    // The container view must be a WrapLayout, since the name-history labels are added to it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", WrapLayout.class);
  }

  @Override
  public void unbind() {
    EditMailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinishBtn = null;
    target.mSureBtn = null;
    target.nameView = null;
    target.companyView = null;
    target.mInputBtn = null;
    target.title = null;
    target.delView2 = null;
    target.nullTextView = null;
    target.container = null;
  }
}
