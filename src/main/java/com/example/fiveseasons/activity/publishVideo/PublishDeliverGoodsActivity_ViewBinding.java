/*
 * Connects the views of PublishDeliverGoodsActivity's layout to its fields and later releases
 * them. The constructor looks up eight views by id under a root view and assigns each to the
 * matching field. unbind can run only once: it drops the activity reference and sets those same
 * eight fields back to null.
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

public class PublishDeliverGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held only while bound; a null here is how a repeated unbind is detected.
   */
  private PublishDeliverGoodsActivity target;

  public PublishDeliverGoodsActivity_ViewBinding(PublishDeliverGoodsActivity target) {
    // With only the activity given, the search root is its window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishDeliverGoodsActivity_ViewBinding(PublishDeliverGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and it names the quoted field in that error.
    target.videoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover_view, "field 'videoCoverView'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.comroleSelectView = Utils.findRequiredViewAsType(source, R.id.comrole_select_view, "field 'comroleSelectView'", TextView.class);
    target.addressSelectView = Utils.findRequiredViewAsType(source, R.id.address_select_view, "field 'addressSelectView'", TextView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
  }

  @Override
  public void unbind() {
    PublishDeliverGoodsActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCoverView = null;
    target.progressbar = null;
    target.addressView = null;
    target.addressIamge = null;
    target.saveBtn = null;
    target.comroleSelectView = null;
    target.addressSelectView = null;
    target.advercontentView = null;
  }
}
