/*
 * Shows image URLs as list items: each string is loaded with Glide into adver_img, and qsy is
 * shown when loading fails. CustomerHomeAdapter uses it for its three-column image grid.
 */
package com.example.fiveseasons.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;

import java.util.List;

public class AdvImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdvImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.adver_img);
        Glide.with(mContext).load(item).error(R.mipmap.qsy).into(imageView);
    }


}
