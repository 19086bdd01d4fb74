/*
 * Binds the six annotated view fields of PublishPlaceActivity and clears them again. The
 * one-argument constructor looks the views up under the window's decor view, and the two-argument
 * one looks up each id and casts it. unbind nulls the same fields and may run only once.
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

public class PublishPlaceActivity_ViewBinding implements Unbinder {
  private PublishPlaceActivity target;

  public PublishPlaceActivity_ViewBinding(PublishPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishPlaceActivity_ViewBinding(PublishPlaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, and the quoted text names the field in that error.
    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'videoCoverView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PublishPlaceActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCoverView = null;
    target.progressbar = null;
    target.addressView = null;
    target.addressIamge = null;
    target.advercontentView = null;
    target.saveBtn = null;
  }
}
