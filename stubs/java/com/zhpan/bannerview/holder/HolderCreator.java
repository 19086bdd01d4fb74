// Stand-in for BannerViewPager 2.x's com.zhpan.bannerview.holder.HolderCreator: makes one holder per page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
