/*
 * Binds one comment row from a DiscuslistInfo.ResultBean. It loads a rounded avatar, sets the
 * company name, role label and comment text, and shows or hides the VIP badge and two industry
 * labels from numeric flags. A reply block appears only when a reply exists. Taps on the avatar
 * are reported through the adapter as child clicks.
 */
package com.example.fiveseasons.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.newEntity.DiscuslistInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;

import java.util.List;

public class CommenAdapter extends BaseQuickAdapter<DiscuslistInfo.ResultBean, BaseViewHolder> {

    public CommenAdapter(int layoutResId, List<DiscuslistInfo.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscuslistInfo.ResultBean item) {

        helper.addOnClickListener(R.id.head_view);

        ImageView imageHeader = helper.getView(R.id.head_view);
        // GlideRoundTransform(5) rounds the avatar corners, and touxiang2 replaces an image that
        // fails to load.
        Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(imageHeader);

        helper.setText(R.id.companyname, item.getComname());
        ImageView moneyhand = helper.getView(R.id.vip_image_view);
        // Any non-zero isvip shows the badge, and 0 hides it.
        if (item.getIsvip() != 0) {
            moneyhand.setVisibility(View.VISIBLE);
        } else {
            moneyhand.setVisibility(View.GONE);
        }
        TextView label1 = helper.getView(R.id.label_view_1);
        TextView label2 = helper.getView(R.id.label_view_2);
        TextView label3 = helper.getView(R.id.label_view_3);
        label1.setText(item.getComrolename());
        // Only visibility is changed for labels 2 and 3: an industry value of 0 hides its label,
        // and any other value shows it.
        if (item.getComindustry1() == 0) {
            label2.setVisibility(View.GONE);
        } else {
            label2.setVisibility(View.VISIBLE);
        }
        if (item.getComindustry2() == 0) {
            label3.setVisibility(View.GONE);
        } else {
            label3.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.disccontent_view, item.getDisccontent());


        LinearLayout authorLayout = helper.getView(R.id.author_layout);
        TextView authorNameView = helper.getView(R.id.author_name_view);
        TextView authorTextView = helper.getView(R.id.author_text_view);

        // An empty or null reply hides the whole author block. Otherwise the reply's company name
        // and text are filled in.
        if (TextUtils.isEmpty(item.getReplycontent())) {
            authorLayout.setVisibility(View.GONE);
        } else {
            authorLayout.setVisibility(View.VISIBLE);
            authorNameView.setText(item.getReplycomname());
            authorTextView.setText(item.getReplycontent());
        }
    }
}
