/*
 * Shows each chat conversation as one row, with its title and an avatar rounded by
 * GlideRoundTransform(5).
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
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ShareChatAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {
    private String mLetter = "";

    public ShareChatAdapter(int layoutResId, @Nullable List<ConversationInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConversationInfo item) {
        helper.setText(R.id.user_name_view,item.getTitle());
        ImageView imageView=helper.getView(R.id.head_view);

        // Only the first icon URL is used. An empty icon list falls back to a fixed remote group
        // image, and either load falls back to the default avatar drawable if it fails.
        if(item.getIconUrlList().size()!=0){
            Glide.with(mContext)
                    .load(item.getIconUrlList().get(0))
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(imageView);
        }else{
            // conversations without an icon get the default group image
            Glide.with(mContext)
                    .load("https://cdn.example/qunimg.png")
                    .error(R.mipmap.touxiang2)
                    .transform(new GlideRoundTransform(5))
                    .into(imageView);
        }

    }
}
