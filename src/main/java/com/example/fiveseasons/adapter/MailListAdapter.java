/*
 * Binds address-book users: a display name, phone number, circular avatar with a default image on
 * load failure, and a call button. Taps on the call button go to the adapter's item-child click
 * listener with the row position.
 */
package com.example.fiveseasons.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.entity.UserListInfo;
import com.example.fiveseasons.view.CircleImageView;

import java.util.List;

/**
 * 通讯录的适配器
 */
public class MailListAdapter extends BaseQuickAdapter<UserListInfo.ResultBean.DataBean, BaseViewHolder> {

    public MailListAdapter(int layoutResId, List<UserListInfo.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserListInfo.ResultBean.DataBean item) {
        // The real name is used when it is non-empty; a null or empty real name falls back to the
        // nickname.
        if (TextUtils.isEmpty(item.getReal_name())) {
            helper.setText(R.id.user_name_view, item.getNickname());
        } else {
            helper.setText(R.id.user_name_view, item.getReal_name());
        }
        helper.setText(R.id.user_phone_view, item.getPhone());

        CircleImageView headImageView = helper.getView(R.id.head_image_view);
        Glide.with(mContext)
                .load(item.getHeadimg())
                .error(R.mipmap.touxiang2)
                .into(headImageView);

        helper.addOnClickListener(R.id.call_view);
    }
}
