/*
 * Looks up the list and the refresh layout of OrdinaryPublishActivity by id, stores them in its
 * fields, and nulls those fields again on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. findRequiredViewAsType fails with
 * an error naming the field when an id is absent.
 */
package com.example.fiveseasons.activity.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrdinaryPublishActivity_ViewBinding implements Unbinder {
  private OrdinaryPublishActivity target;

  @UiThread
  public OrdinaryPublishActivity_ViewBinding(OrdinaryPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdinaryPublishActivity_ViewBinding(OrdinaryPublishActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrdinaryPublishActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
  }
}
