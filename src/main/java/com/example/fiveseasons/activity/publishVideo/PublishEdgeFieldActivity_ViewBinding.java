/*
 * Links the twenty @BindView fields of PublishEdgeFieldActivity to views found by id under a root
 * view, and clears them again on unbind. The activity's click listener, pickers and network
 * callbacks all read or write these fields, so the binding has to be in place before any of them
 * touch a view. unbind can be called only once; after it, all twenty fields are null again and the
 * binding no longer refers to the activity.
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

public class PublishEdgeFieldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind relies on a null here to refuse a second call.
   */
  private PublishEdgeFieldActivity target;

  public PublishEdgeFieldActivity_ViewBinding(PublishEdgeFieldActivity target) {
    // Searches from the window's decor view, which covers the whole activity content once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishEdgeFieldActivity_ViewBinding(PublishEdgeFieldActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class,
    // naming the field from the quoted text. A layout without type_btn_3, for example, stops here
    // instead of failing later in a click handler.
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
    // These ten EditTexts, together with the packing label, make up the eleven '|'-joined
    // positions that getAdvercontentstring builds and advershow splits back.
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
    PublishEdgeFieldActivity target = this.target;
    // Checked before anything is cleared, so a repeated unbind throws and leaves no half-cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, in the same order, so the activity holds no
    // view references after unbinding.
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
