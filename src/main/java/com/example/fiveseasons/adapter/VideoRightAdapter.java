/*
 * Fills each row's image with the same bundled drawable, rounded by GlideRoundTransform(3),
 * whatever string the row holds. Only the size of the list decides how many copies appear.
 */
package com.example.fiveseasons.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.utils.GlideRoundTransform;

import java.util.List;

public class VideoRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VideoRightAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.image_view);
        Glide.with(mContext).load(R.mipmap.jiange).error(R.mipmap.jiange).transform(new GlideRoundTransform(3)).into(imageView);
    }
}
