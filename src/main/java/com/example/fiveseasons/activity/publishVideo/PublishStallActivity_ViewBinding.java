/*
 * Looks up the six views of PublishStallActivity by id and assigns them to its fields, using the
 * window's decor view when no source view is given; unbind clears them again.
 * findRequiredViewAsType fails, naming the field, when a view is missing or has the wrong type.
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

public class PublishStallActivity_ViewBinding implements Unbinder {
  private PublishStallActivity target;

  public PublishStallActivity_ViewBinding(PublishStallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishStallActivity_ViewBinding(PublishStallActivity target, View source) {
    this.target = target;

    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'videoCoverView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PublishStallActivity target = this.target;
    // unbind works only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.videoCoverView = null;
    target.progressbar = null;
    target.addressView = null;
    target.addressIamge = null;
    target.advercontentView = null;
    target.saveBtn = null;
  }
}
