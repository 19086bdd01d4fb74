/*
 * Fills the five view fields of PublishImagePlaceActivity (grid, address text and icon, content
 * field and save button) from the layout, and nulls them on unbind. The one-argument constructor
 * searches the activity's window decor view. Each required lookup throws if the id is missing or
 * the view's class does not match the field.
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

public class PublishImagePlaceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind call throws.
   */
  private PublishImagePlaceActivity target;

  public PublishImagePlaceActivity_ViewBinding(PublishImagePlaceActivity target) {
    // The activity's content view must already be set, because the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PublishImagePlaceActivity_ViewBinding(PublishImagePlaceActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the fields can be nulled after the member is cleared.
    PublishImagePlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled here, matching one for one.
    target.rvView = null;
    target.addressView = null;
    target.addressIamge = null;
    target.advercontentView = null;
    target.saveBtn = null;
  }
}
