/*
 * Binds one picture slot per row of a publish record. An empty string shows the bundled capture
 * image with no remove button. Any other string is loaded as an image with a visible remove
 * button, and that button's taps go to the host's item-child click listener.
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

public class PublishRecordAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public PublishRecordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView coverImg=helper.getView(R.id.video_cover_view);
        ImageView closeImg=helper.getView(R.id.video_cloer_view);
        helper.addOnClickListener(R.id.video_cloer_view);
        // The same bundled drawable serves as both the empty-slot image and the fallback for a
        // failed load, so a broken URL looks like an empty slot except that the remove button
        // stays visible.
        if(item.equals("")){
            Glide.with(mContext)
                    .load(R.mipmap.pspz)
                    .error(R.mipmap.pspz)
                    .into(coverImg);
            closeImg.setVisibility(View.GONE);
        }else{
            Glide.with(mContext)
                    .load(item)
                    .error(R.mipmap.pspz)
                    .into(coverImg);
            closeImg.setVisibility(View.VISIBLE);
        }
    }
}
