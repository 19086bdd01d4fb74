/*
 * Binds five views from the casual-photo layout into PublishImageCasualActivity's fields and
 * clears them on unbind(). Each view is looked up by id under a root view and cast to its field's
 * type.
 */
package com.example.fiveseasons.activity.publishImage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishImageCasualActivity_ViewBinding implements Unbinder {
  private PublishImageCasualActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public PublishImageCasualActivity_ViewBinding(PublishImageCasualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Throws if any of the five ids is missing or has a different view type.
   */
  public PublishImageCasualActivity_ViewBinding(PublishImageCasualActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PublishImageCasualActivity target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.addressView = null;
    target.addressIamge = null;
    target.advercontentView = null;
    target.saveBtn = null;
  }
}
