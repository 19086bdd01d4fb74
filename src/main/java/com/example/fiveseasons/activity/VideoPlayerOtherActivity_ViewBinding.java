/*
 * Binds VideoPlayerOtherActivity's player, back button and share button fields to views by id
 * through Butter Knife, and sets them back to null in unbind. Binding has to happen after the
 * activity's layout exists, because every lookup runs under the given root view.
 */
package com.example.fiveseasons.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.fiveseasons.R;

public class VideoPlayerOtherActivity_ViewBinding implements Unbinder {
  private VideoPlayerOtherActivity target;

  @UiThread
  public VideoPlayerOtherActivity_ViewBinding(VideoPlayerOtherActivity target) {
    // Without an explicit root, uses the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerOtherActivity_ViewBinding(VideoPlayerOtherActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at bind time, with the quoted field name in
    // the message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", JzvdStd.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backView'", ImageView.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerOtherActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.backView = null;
    target.shareView = null;
  }
}
