/*
 * Looks up each view field of GroupAssistantListActivity by its resource id and assigns it, then
 * sets those same fields back to null on unbind.
 */
package com.example.fiveseasons.activity.Im.groupAssistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;

public class GroupAssistantListActivity_ViewBinding implements Unbinder {
  private GroupAssistantListActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout. findRequiredViewAsType fails when an id is absent, so the content view must already be
   * set.
   */
  public GroupAssistantListActivity_ViewBinding(GroupAssistantListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupAssistantListActivity_ViewBinding(GroupAssistantListActivity target, View source) {
    this.target = target;

    // Each lookup casts to the given class; the quoted text names the field in the error raised
    // when the view is missing or has the wrong type.
    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", ImageView.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'allView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rvView'", RecyclerView.class);
    target.selectRvView = Utils.findRequiredViewAsType(source, R.id.rc_head_view, "field 'selectRvView'", RecyclerView.class);
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", RelativeLayout.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.contact_tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAssistantListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.leftView = null;
    target.allView = null;
    target.rvView = null;
    target.selectRvView = null;
    target.classifyLayout = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
  }
}
