/*
 * Fills the fragment's list and refresh-layout fields from its root view, and clears them on
 * unbind. Each view is looked up by id and checked by type, so a missing or wrong view fails when
 * binding.
 */
package com.example.fiveseasons.fragment.tab_my_publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentOnePublish_ViewBinding implements Unbinder {
  private FragmentOnePublish target;

  public FragmentOnePublish_ViewBinding(FragmentOnePublish target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentOnePublish target = this.target;
    // A second unbind throws, since the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
  }
}
