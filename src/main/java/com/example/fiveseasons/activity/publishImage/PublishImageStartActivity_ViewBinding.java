/*
 * Butter Knife binding that fills PublishImageStartActivity's eight annotated view fields from its
 * layout when constructed and sets them back to null in unbind, which may run only once.
 */
package com.example.fiveseasons.activity.publishImage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishImageStartActivity_ViewBinding implements Unbinder {
  private PublishImageStartActivity target;

  public PublishImageStartActivity_ViewBinding(PublishImageStartActivity target) {
    // Uses the window's decor view as root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PublishImageStartActivity_ViewBinding(PublishImageStartActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name appears in
    // that error.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.imageRvView = Utils.findRequiredViewAsType(source, R.id.image_rv_view, "field 'imageRvView'", RecyclerView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.goImageBtn = Utils.findRequiredViewAsType(source, R.id.go_image_btn, "field 'goImageBtn'", Button.class);
    target.tempgoodname = Utils.findRequiredViewAsType(source, R.id.tempgoodname, "field 'tempgoodname'", TextView.class);
    target.tempgoodcontent = Utils.findRequiredViewAsType(source, R.id.tempgoodcontent, "field 'tempgoodcontent'", TextView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'coverView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublishImageStartActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.imageRvView = null;
    target.backView = null;
    target.mTitleView = null;
    target.goImageBtn = null;
    target.tempgoodname = null;
    target.tempgoodcontent = null;
    target.coverView = null;
  }
}
