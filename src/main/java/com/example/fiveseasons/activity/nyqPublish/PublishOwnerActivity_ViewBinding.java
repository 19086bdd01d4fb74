/*
 * Assigns the eight view fields of a PublishOwnerActivity from its view tree and clears them on
 * unbind. Construct it only after the content view is set, because every lookup is required.
 * unbind releases the views and can run only once, since the held target is nulled on the first
 * call.
 */
package com.example.fiveseasons.activity.nyqPublish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishOwnerActivity_ViewBinding implements Unbinder {

  private PublishOwnerActivity target;

  /**
   * Searches from the window's decor view, which contains the whole layout.
   */
  public PublishOwnerActivity_ViewBinding(PublishOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishOwnerActivity_ViewBinding(PublishOwnerActivity target, View source) {
    this.target = target;

    // Any absent id or mismatched view type throws, naming the field in the message.
    target.selectLayout1 = Utils.findRequiredViewAsType(source, R.id.select_layout_1, "field 'selectLayout1'", LinearLayout.class);
    target.selectLayout2 = Utils.findRequiredViewAsType(source, R.id.select_layout_2, "field 'selectLayout2'", LinearLayout.class);
    target.selectView1 = Utils.findRequiredViewAsType(source, R.id.select_view_1, "field 'selectView1'", ImageView.class);
    target.selectView2 = Utils.findRequiredViewAsType(source, R.id.select_view_2, "field 'selectView2'", ImageView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", EditText.class);
    target.mbView1 = Utils.findRequiredViewAsType(source, R.id.mb_view_1, "field 'mbView1'", TextView.class);
    target.mbView2 = Utils.findRequiredViewAsType(source, R.id.mb_view_2, "field 'mbView2'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    PublishOwnerActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object may still be
    // referenced.
    target.selectLayout1 = null;
    target.selectLayout2 = null;
    target.selectView1 = null;
    target.selectView2 = null;
    target.editView = null;
    target.mbView1 = null;
    target.mbView2 = null;
    target.saveBtn = null;
  }
}
