/*
 * Binds the activity's annotated view fields. The constructor looks up each id under a root view
 * and assigns the matching view into the activity's package-visible field. unbind clears those
 * fields and the stored target so that the views are no longer referenced. After a successful
 * unbind, a second call throws.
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

public class PublishMarketActivity_ViewBinding implements Unbinder {
  private PublishMarketActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set
   * before this constructor runs.
   */
  public PublishMarketActivity_ViewBinding(PublishMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishMarketActivity_ViewBinding(PublishMarketActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or its view has a different type. The quoted
    // field name appears in that failure message.
    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'videoCoverView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.comroleSelectView = Utils.findRequiredViewAsType(source, R.id.comrole_select_view, "field 'comroleSelectView'", TextView.class);
    target.typeBtn1 = Utils.findRequiredViewAsType(source, R.id.type_btn_1, "field 'typeBtn1'", Button.class);
    target.typeBtn2 = Utils.findRequiredViewAsType(source, R.id.type_btn_2, "field 'typeBtn2'", Button.class);
    target.typeBtn3 = Utils.findRequiredViewAsType(source, R.id.type_btn_3, "field 'typeBtn3'", Button.class);
    target.typeBtn4 = Utils.findRequiredViewAsType(source, R.id.type_btn_4, "field 'typeBtn4'", Button.class);
    target.typeBtn5 = Utils.findRequiredViewAsType(source, R.id.type_btn_5, "field 'typeBtn5'", Button.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edit_view_1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edit_view_2, "field 'editText2'", EditText.class);
    target.priceMinView = Utils.findRequiredViewAsType(source, R.id.price_min_view, "field 'priceMinView'", EditText.class);
    target.priceMaxView = Utils.findRequiredViewAsType(source, R.id.price_max_view, "field 'priceMaxView'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishMarketActivity target = this.target;
    // target is nulled just after this check, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCoverView = null;
    target.progressbar = null;
    target.addressView = null;
    target.addressIamge = null;
    target.comroleSelectView = null;
    target.typeBtn1 = null;
    target.typeBtn2 = null;
    target.typeBtn3 = null;
    target.typeBtn4 = null;
    target.typeBtn5 = null;
    target.saveBtn = null;
    target.editText1 = null;
    target.editText2 = null;
    target.priceMinView = null;
    target.priceMaxView = null;
  }
}
