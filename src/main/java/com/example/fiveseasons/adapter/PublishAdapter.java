/*
 * Binds one media slot per row of a publish picker. An empty string marks the add slot, which
 * shows a bundled add image and no remove button. Any other string is loaded as an image and gets
 * a visible remove button, and taps on that button reach the host through the item-child click
 * listener.
 */
package com.example.fiveseasons.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;

import java.util.List;

public class PublishAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PublishAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView coverImg = helper.getView(R.id.video_cover_view);
        ImageView closeImg = helper.getView(R.id.video_cloer_view);
        helper.addOnClickListener(R.id.video_cloer_view);
        // Items must be non-null; the empty string, not null, marks the add slot.
        if(item.equals("")) {
            Glide.with(mContext).load(R.mipmap.pckl).error(R.mipmap.qunongt).into(coverImg);
            closeImg.setVisibility(View.GONE);
        }else{
            Glide.with(mContext).load(item).error(R.mipmap.qunongt).into(coverImg);
            closeImg.setVisibility(View.VISIBLE);
        }
    }
}
