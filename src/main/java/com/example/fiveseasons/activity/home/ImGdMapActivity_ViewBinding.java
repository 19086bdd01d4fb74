/*
 * Butter Knife binding for ImGdMapActivity. The constructor looks up back_btn, address_view and
 * go_map_view in the source view, by default the window's decor view, and stores them in the
 * activity's fields; unbind sets them back to null.
 */
package com.example.fiveseasons.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;

public class ImGdMapActivity_ViewBinding implements Unbinder {
  private ImGdMapActivity target;

  @UiThread
  public ImGdMapActivity_ViewBinding(ImGdMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImGdMapActivity_ViewBinding(ImGdMapActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.goMapView = Utils.findRequiredViewAsType(source, R.id.go_map_view, "field 'goMapView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImGdMapActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.addressView = null;
    target.goMapView = null;
  }
}
