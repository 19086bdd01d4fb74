/*
 * Binds a MeCommentFragment's list and refresh-layout views from a root view and clears them again
 * on unbind. The constructor must run first, since unbind reads the target it stored.
 */
package com.example.fiveseasons.fragment.tab_comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MeCommentFragment_ViewBinding implements Unbinder {
  private MeCommentFragment target;

  public MeCommentFragment_ViewBinding(MeCommentFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain rv_view and refreshLayout of the
    // stated types or binding fails right here.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeCommentFragment target = this.target;
    // Unbind is one-shot: the target is nulled right after this check, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
  }
}
