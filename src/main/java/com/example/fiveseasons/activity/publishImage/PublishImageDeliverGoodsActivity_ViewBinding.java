/*
 * Butter Knife binding for the delivery publish screen. The constructor looks up each of the seven
 * bound views under a root view and writes them into the activity's fields, and unbind clears them
 * again.
 */
package com.example.fiveseasons.activity.publishImage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishImageDeliverGoodsActivity_ViewBinding implements Unbinder {
  private PublishImageDeliverGoodsActivity target;

  @UiThread
  public PublishImageDeliverGoodsActivity_ViewBinding(PublishImageDeliverGoodsActivity target) {
    // Binds against the activity's decor view, so every id must exist in the content layout set by
    // then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishImageDeliverGoodsActivity_ViewBinding(PublishImageDeliverGoodsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, naming the
    // quoted field in the message.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.addressIamge = Utils.findRequiredViewAsType(source, R.id.address_iamge, "field 'addressIamge'", ImageView.class);
    target.comroleSelectView = Utils.findRequiredViewAsType(source, R.id.comrole_select_view, "field 'comroleSelectView'", TextView.class);
    target.addressSelectView = Utils.findRequiredViewAsType(source, R.id.address_select_view, "field 'addressSelectView'", TextView.class);
    target.advercontentView = Utils.findRequiredViewAsType(source, R.id.advercontent_view, "field 'advercontentView'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishImageDeliverGoodsActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.addressView = null;
    target.addressIamge = null;
    target.comroleSelectView = null;
    target.addressSelectView = null;
    target.advercontentView = null;
    target.saveBtn = null;
  }
}
