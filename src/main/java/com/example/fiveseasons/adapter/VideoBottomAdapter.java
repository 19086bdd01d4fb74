/*
 * Binds video template entries as a row of thumbnails. Each entry supplies its title from tempname
 * and a rounded thumbnail from tempvodimg. A second overlay image is hidden for the selected entry
 * and shown for every other entry.
 */
package com.example.fiveseasons.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.entity.NewVideoInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;

import java.util.List;

public class VideoBottomAdapter extends BaseQuickAdapter<NewVideoInfo.ResultBean.VideotypeBean,BaseViewHolder> {

    public VideoBottomAdapter(int layoutResId, @Nullable List<NewVideoInfo.ResultBean.VideotypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewVideoInfo.ResultBean.VideotypeBean item) {
        ImageView headView=helper.getView(R.id.image_view);
        ImageView imageView=helper.getView(R.id.image_view_other);
        TextView textView = helper.getView(R.id.title_view);
        textView.setText(item.getTempname());
        // Selection is read from the entry's selectItem flag, so the caller must update these
        // flags and refresh the adapter for the overlay to move.
        if(item.isSelectItem()){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(item.getTempvodimg()).error(R.mipmap.share_nyq).transform(new GlideRoundTransform(5)).into(headView);
    }
}
