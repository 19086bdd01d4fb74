/*
 * Looks up the three plan-choice image views of PublishSureActivity by id, assigns them to its
 * fields, and nulls them on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. Unbind works only once and throws if called again.
 */
package com.example.fiveseasons.activity.nyq;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class PublishSureActivity_ViewBinding implements Unbinder {
  private PublishSureActivity target;

  @UiThread
  public PublishSureActivity_ViewBinding(PublishSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSureActivity_ViewBinding(PublishSureActivity target, View source) {
    this.target = target;

    target.byeeView1 = Utils.findRequiredViewAsType(source, R.id.byee_1_view, "field 'byeeView1'", ImageView.class);
    target.byeeView2 = Utils.findRequiredViewAsType(source, R.id.byee_2_view, "field 'byeeView2'", ImageView.class);
    target.byeeView3 = Utils.findRequiredViewAsType(source, R.id.byee_3_view, "field 'byeeView3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSureActivity target = this.target;
    // A null target marks the binding as already spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.byeeView1 = null;
    target.byeeView2 = null;
    target.byeeView3 = null;
  }
}
