/*
 * Binds the activity's view fields by looking up each resource id in a source view, which is the
 * window's decor view unless one is given, and casting it to the field's type. Each lookup is
 * required, so a missing id or a wrong view type fails binding instead of leaving a field null.
 * unbind nulls every bound field and drops the activity reference. A second unbind call throws
 * IllegalStateException.
 */
package com.example.fiveseasons.activity.publishVideo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishSingleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It is set to null by unbind, which is what lets a
   * repeated unbind be detected.
   */
  private PublishSingleActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public PublishSingleActivity_ViewBinding(PublishSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string on each lookup names the field in the error raised when a view is
   * missing or has the wrong type.
   */
  public PublishSingleActivity_ViewBinding(PublishSingleActivity target, View source) {
    this.target = target;

    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'videoCoverView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.comroleSelectView = Utils.findRequiredViewAsType(source, R.id.comrole_select_view, "field 'comroleSelectView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.goodbakView = Utils.findRequiredViewAsType(source, R.id.goodbak_view, "field 'goodbakView'", EditText.class);
    target.typeBtn1 = Utils.findRequiredViewAsType(source, R.id.type_btn_1, "field 'typeBtn1'", Button.class);
    target.typeBtn2 = Utils.findRequiredViewAsType(source, R.id.type_btn_2, "field 'typeBtn2'", Button.class);
    target.typeBtn3 = Utils.findRequiredViewAsType(source, R.id.type_btn_3, "field 'typeBtn3'", Button.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.weightMinView = Utils.findRequiredViewAsType(source, R.id.weight_min_view, "field 'weightMinView'", EditText.class);
    target.weightMaxView = Utils.findRequiredViewAsType(source, R.id.weight_max_view, "field 'weightMaxView'", EditText.class);
    target.lengthMinView = Utils.findRequiredViewAsType(source, R.id.length_min_view, "field 'lengthMinView'", EditText.class);
    target.lengthMaxView = Utils.findRequiredViewAsType(source, R.id.length_max_view, "field 'lengthMaxView'", EditText.class);
    target.diameterMinView = Utils.findRequiredViewAsType(source, R.id.diameter_min_view, "field 'diameterMinView'", EditText.class);
    target.diameterMaxView = Utils.findRequiredViewAsType(source, R.id.diameter_max_view, "field 'diameterMaxView'", EditText.class);
    target.dayMinView = Utils.findRequiredViewAsType(source, R.id.day_min_view, "field 'dayMinView'", EditText.class);
    target.dayMaxView = Utils.findRequiredViewAsType(source, R.id.day_max_view, "field 'dayMaxView'", EditText.class);
    target.cycleMinView = Utils.findRequiredViewAsType(source, R.id.cycle_min_view, "field 'cycleMinView'", EditText.class);
    target.cycleMaxView = Utils.findRequiredViewAsType(source, R.id.cycle_max_view, "field 'cycleMaxView'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishSingleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCoverView = null;
    target.progressbar = null;
    target.comroleSelectView = null;
    target.addressView = null;
    target.addressIamge = null;
    target.goodbakView = null;
    target.typeBtn1 = null;
    target.typeBtn2 = null;
    target.typeBtn3 = null;
    target.saveBtn = null;
    target.weightMinView = null;
    target.weightMaxView = null;
    target.lengthMinView = null;
    target.lengthMaxView = null;
    target.diameterMinView = null;
    target.diameterMaxView = null;
    target.dayMinView = null;
    target.dayMaxView = null;
    target.cycleMinView = null;
    target.cycleMaxView = null;
  }
}
