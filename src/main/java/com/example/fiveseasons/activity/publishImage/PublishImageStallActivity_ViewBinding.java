/*
 * Binds PublishImageStallActivity's five view fields to the views of its layout and releases them.
 * The one-argument constructor searches the window decor view; the two-argument one finds each
 * view by id and casts it to the field's type, failing if a view is absent or of another type.
 * unbind nulls target first, so calling it twice throws, and then nulls each bound field.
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

public class PublishImageStallActivity_ViewBinding implements Unbinder {
  private PublishImageStallActivity target;

  public PublishImageStallActivity_ViewBinding(PublishImageStallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishImageStallActivity_ViewBinding(PublishImageStallActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException rather
    // than run twice.
    PublishImageStallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.addressView = null;
    target.addressIamge = null;
    target.advercontentView = null;
    target.saveBtn = null;
  }
}
