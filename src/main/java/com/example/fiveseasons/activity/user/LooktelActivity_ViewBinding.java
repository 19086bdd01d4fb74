/*
 * Fills LooktelActivity's four bound view fields (the list, refresh layout, back button and title)
 * by id under a root view, and sets them to null on unbind. Calling unbind twice throws
 * IllegalStateException, because target is already cleared.
 */
package com.example.fiveseasons.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LooktelActivity_ViewBinding implements Unbinder {
  private LooktelActivity target;

  @UiThread
  public LooktelActivity_ViewBinding(LooktelActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LooktelActivity_ViewBinding(LooktelActivity target, View source) {
    this.target = target;

    // Each lookup fails when its id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.home_title_view, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    LooktelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the null check above.
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.backView = null;
    target.titleView = null;
  }
}
