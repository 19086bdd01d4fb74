/*
 * Connects AddGroupChatListActivity's seven view fields to the views with matching IDs under a
 * root view, and clears them again on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails if a view is missing or has the wrong type.
 */
package com.example.fiveseasons.activity.Im.addGroupChat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;

public class AddGroupChatListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings have already been cleared.
   */
  private AddGroupChatListActivity target;

  public AddGroupChatListActivity_ViewBinding(AddGroupChatListActivity target) {
    // With no explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddGroupChatListActivity_ViewBinding(AddGroupChatListActivity target, View source) {
    this.target = target;

    target.leftView = Utils.findRequiredViewAsType(source, R.id.left_view, "field 'leftView'", ImageView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", TextView.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rvView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.contact_tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.delSearchView = Utils.findRequiredViewAsType(source, R.id.del_search_view, "field 'delSearchView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddGroupChatListActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to these views.
    target.leftView = null;
    target.addView = null;
    target.rvView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.searchView = null;
    target.delSearchView = null;
  }
}
