/*
 * Looks up PublishVideoStartActivity's five views by id and assigns them to its fields, falling
 * back to the window's decor view; unbind sets them to null again. A missing view, or one of the
 * wrong type, makes findRequiredViewAsType fail with the field's name.
 */
package com.example.fiveseasons.activity.publishVideo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.example.fiveseasons.R;

public class PublishVideoStartActivity_ViewBinding implements Unbinder {
  private PublishVideoStartActivity target;

  public PublishVideoStartActivity_ViewBinding(PublishVideoStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishVideoStartActivity_ViewBinding(PublishVideoStartActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'videoPlayer'", JzvdStd.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backView'", ImageView.class);
    target.goVideoBtn = Utils.findRequiredViewAsType(source, R.id.go_video_btn, "field 'goVideoBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PublishVideoStartActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvView = null;
    target.videoPlayer = null;
    target.backView = null;
    target.goVideoBtn = null;
  }
}
