/*
 * Connects FragmentPublishVideo's seven PublishButton fields to views under a given root view, and
 * later clears them. Each lookup uses findRequiredViewAsType, which throws with the field's name
 * if the view is missing or has the wrong type. Because unbind sets the fields to null, the
 * fragment's btn_1 null check can skip updates after unbinding, and a repeat unbind throws
 * IllegalStateException.
 */
package com.example.fiveseasons.fragment.tab_publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.example.fiveseasons.view.PublishButton;

public class FragmentPublishVideo_ViewBinding implements Unbinder {
  private FragmentPublishVideo target;

  public FragmentPublishVideo_ViewBinding(FragmentPublishVideo target, View source) {
    this.target = target;

    target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", PublishButton.class);
    target.btn_2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn_2'", PublishButton.class);
    target.btn_3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn_3'", PublishButton.class);
    target.btn_4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn_4'", PublishButton.class);
    target.btn_5 = Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'btn_5'", PublishButton.class);
    target.btn_6 = Utils.findRequiredViewAsType(source, R.id.btn_6, "field 'btn_6'", PublishButton.class);
    target.btn_7 = Utils.findRequiredViewAsType(source, R.id.btn_7, "field 'btn_7'", PublishButton.class);
  }

  @Override
  public void unbind() {
    FragmentPublishVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a second unbind call fail the check above.
    this.target = null;

    target.btn_1 = null;
    target.btn_2 = null;
    target.btn_3 = null;
    target.btn_4 = null;
    target.btn_5 = null;
    target.btn_6 = null;
    target.btn_7 = null;
  }
}
