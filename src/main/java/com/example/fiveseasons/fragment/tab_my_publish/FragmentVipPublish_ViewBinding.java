package com.example.fiveseasons.fragment.tab_my_publish;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's view fields from its inflated layout and clears them on unbind. Each lookup
 * throws if the id is missing or has another view type.
 */
public class FragmentVipPublish_ViewBinding implements Unbinder {
  private FragmentVipPublish target;

  public FragmentVipPublish_ViewBinding(FragmentVipPublish target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.addAdView = Utils.findRequiredViewAsType(source, R.id.add_ad_view, "field 'addAdView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentVipPublish target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.mRefresh = null;
    target.addAdView = null;
  }
}
