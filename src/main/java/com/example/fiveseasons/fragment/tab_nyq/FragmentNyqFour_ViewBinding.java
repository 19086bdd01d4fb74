/*
 * Looks up the views of a fragment's layout and stores them in FragmentNyqFour's fields, then
 * releases them again, in the ButterKnife Unbinder form. The constructor finds each view by id
 * inside the given root and assigns it directly to the matching field. It must therefore run after
 * that root is inflated and before the fragment reads those fields. unbind sets the same seventeen
 * fields back to null and works once per binding.
 */
package com.example.fiveseasons.fragment.tab_nyq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.fiveseasons.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentNyqFour_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fragment again; null after unbind, which is how a
   * repeated call is detected.
   */
  private FragmentNyqFour target;

  public FragmentNyqFour_ViewBinding(FragmentNyqFour target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another type, so a layout change fails here rather than later as a null
    // field.
    target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerViewPager'", BannerViewPager.class);
    target.tabText1 = Utils.findRequiredViewAsType(source, R.id.tab_view_1, "field 'tabText1'", TextView.class);
    target.tabText2 = Utils.findRequiredViewAsType(source, R.id.tab_view_2, "field 'tabText2'", TextView.class);
    // The tab underlines are plain View fields, so they are found without a type check.
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line_1, "field 'tabLine1'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line_2, "field 'tabLine2'");
    target.tabText3 = Utils.findRequiredViewAsType(source, R.id.tab_view_3, "field 'tabText3'", TextView.class);
    target.tabText4 = Utils.findRequiredViewAsType(source, R.id.tab_view_4, "field 'tabText4'", TextView.class);
    target.tabLine3 = Utils.findRequiredView(source, R.id.tab_line_3, "field 'tabLine3'");
    target.tabLine4 = Utils.findRequiredView(source, R.id.tab_line_4, "field 'tabLine4'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.tabLayout1 = Utils.findRequiredViewAsType(source, R.id.tab_layout_1, "field 'tabLayout1'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.providNameView = Utils.findRequiredViewAsType(source, R.id.provid_name_view, "field 'providNameView'", TextView.class);
    target.providNameLayout = Utils.findRequiredViewAsType(source, R.id.provid_name_layout, "field 'providNameLayout'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.reView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'reView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentNyqFour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind throws instead of touching the fragment
    // again.
    this.target = null;

    // Dropping every view reference lets the views be collected while the fragment object itself
    // stays alive.
    target.mBannerViewPager = null;
    target.tabText1 = null;
    target.tabText2 = null;
    target.tabLine1 = null;
    target.tabLine2 = null;
    target.tabText3 = null;
    target.tabText4 = null;
    target.tabLine3 = null;
    target.tabLine4 = null;
    target.tabLayout = null;
    target.tabLayout1 = null;
    target.scrollView = null;
    target.providNameView = null;
    target.providNameLayout = null;
    target.bannerLayout = null;
    target.reView = null;
    target.mRefresh = null;
  }
}
