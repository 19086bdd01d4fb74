/*
 * Binds eleven views from the sell-publishing layout into fields of PublishSellActivity and clears
 * them again. The constructor looks each view up by id under a root view and casts it to the
 * field's type. unbind() then sets every bound field back to null so the activity stops holding
 * its views.
 */
package com.example.fiveseasons.activity.nyqPublish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishSellActivity_ViewBinding implements Unbinder {
  private PublishSellActivity target;

  /**
   * Uses the window's decor view as the root, so every id below is searched for in the whole
   * activity layout.
   */
  public PublishSellActivity_ViewBinding(PublishSellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType throws when an id is absent or the view has a different type, so
   * each of these eleven ids must exist in the layout with the type shown.
   */
  public PublishSellActivity_ViewBinding(PublishSellActivity target, View source) {
    this.target = target;

    target.editNameView = Utils.findRequiredViewAsType(source, R.id.edit_name_view, "field 'editNameView'", EditText.class);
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
    PublishSellActivity target = this.target;
    // Only one call may follow a construction: the target is cleared first, so a second unbind
    // throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNameView = null;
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
