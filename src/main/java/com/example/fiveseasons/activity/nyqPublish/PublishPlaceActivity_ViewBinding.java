/*
 * Fills the twelve view fields of a PublishPlaceActivity from its layout and clears them again.
 * The fields are the text inputs, an address text view, the video preview and its controls, a
 * progress bar, a list and the save button. Build the binding once the content view is set,
 * because every lookup is required; unbind drops the references and may be called only once.
 */
package com.example.fiveseasons.activity.nyqPublish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishPlaceActivity_ViewBinding implements Unbinder {

  private PublishPlaceActivity target;

  /**
   * Uses the window's decor view as the search root, so setting the content view must come first.
   */
  public PublishPlaceActivity_ViewBinding(PublishPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishPlaceActivity_ViewBinding(PublishPlaceActivity target, View source) {
    this.target = target;

    // Each lookup matches an id and casts to the named class. A missing view or wrong type throws,
    // and the message names the field.
    target.editNameView = Utils.findRequiredViewAsType(source, R.id.edit_name_view, "field 'editNameView'", EditText.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent, "field 'advercontentView'", EditText.class);
    target.videoAddView = Utils.findRequiredViewAsType(source, R.id.video_add_view, "field 'videoAddView'", ImageView.class);
    target.videoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play_view, "field 'videoPlayView'", ImageView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", LinearLayout.class);
    target.videoImageLayout = Utils.findRequiredViewAsType(source, R.id.video_image_layout, "field 'videoImageLayout'", RelativeLayout.class);
    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'videoCoverView'", ImageView.class);
    target.videoCloerView = Utils.findRequiredViewAsType(source, R.id.video_cloer_view, "field 'videoCloerView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // The held target is cleared before the fields are. A repeated unbind therefore hits the null
    // check and throws rather than running again.
    PublishPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null releases the activity's hold on the views, so they can be freed
    // with the layout.
    target.editNameView = null;
    target.addressView = null;
    target.advercontentView = null;
    target.videoAddView = null;
    target.videoPlayView = null;
    target.videoLayout = null;
    target.videoImageLayout = null;
    target.videoCoverView = null;
    target.videoCloerView = null;
    target.progressbar = null;
    target.rvView = null;
    target.saveBtn = null;
  }
}
