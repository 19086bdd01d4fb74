/*
 * Binds one feed entry per list row: it loads the avatar and company name, and sets the badge,
 * follow, friend and favorite controls from integer flags. It also fills a collapsible description
 * and picks a media block: one large image, a three-column image grid, or a video cover.
 * BaseQuickAdapter calls convert for every row it shows and hands it a reused view holder, so each
 * check sets visibility in both branches rather than trusting the layout's defaults. Taps on
 * header, contact, follow, chat, friend, favorite, share, comment, video and address views are
 * only registered here; the base adapter forwards them to whatever child-click listener the host
 * attaches. Image taps are handled here by opening PhotoViewActivity with the full URL list and a
 * start index.
 */
package com.example.fiveseasons.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.newEntity.AdverlistInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.view.ShowAllSpan;
import com.example.fiveseasons.view.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * nyq 资讯页面
 */
public class NyqOneNewAdapter extends BaseQuickAdapter<AdverlistInfo.ResultBean.DataBean, BaseViewHolder> {
    /**
     * Hands the row layout id and the initial list to the base adapter, which inflates layoutResId
     * for each row and keeps the list as its data.
     */
    public NyqOneNewAdapter(int layoutResId, List<AdverlistInfo.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AdverlistInfo.ResultBean.DataBean item) {
        ImageView head_view = helper.getView(R.id.head_view);
        // Glide draws the avatar with a rounded-corner transform of radius 5 and shows the
        // touxiang2 resource if the load fails.
        Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(head_view);
        helper.setText(R.id.companyname, item.getComname());
        // Registering these ids makes the base adapter send taps on them, with the row position,
        // to its OnItemChildClickListener, so their handling is set by the host, not in this
        // class.
        helper.addOnClickListener(R.id.head_view);
        helper.addOnClickListener(R.id.comtel_layout);
        helper.addOnClickListener(R.id.qly_view);
        helper.addOnClickListener(R.id.to_im_layout);
        helper.addOnClickListener(R.id.add_friends_layout);
        helper.addOnClickListener(R.id.dz_layout);
        helper.addOnClickListener(R.id.share_layout);
        helper.addOnClickListener(R.id.comment_layout);
        helper.addOnClickListener(R.id.video_layout);
        helper.addOnClickListener(R.id.addre_layout);
        TextView label_view_1 = helper.getView(R.id.label_view_1);
        TextView label_view_2 = helper.getView(R.id.label_view_2);
        TextView label_view_3 = helper.getView(R.id.label_view_3);
        TextView vip_text_view = helper.getView(R.id.vip_text_view);
        ImageView is_idcer_view = helper.getView(R.id.is_idcer_view);
        // Only an isidcer value of exactly 2 shows this icon; 0, 1 and any other value hide it.
        if (item.getIsidcer() == 2) {
            is_idcer_view.setVisibility(View.VISIBLE);
        } else {
            is_idcer_view.setVisibility(View.GONE);
        }
        ImageView vip_image_view = helper.getView(R.id.vip_image_view);
        //VIP显示
        if (item.getIsvip() != 0) {
            vip_image_view.setVisibility(View.VISIBLE);
        } else {
            vip_image_view.setVisibility(View.GONE);
        }
        //时间转换
        vip_text_view.setText(DateUtils.getTimeFormatText(item.getUptime()));
        // The count is joined as text, so a visitor count of 0 renders as "访客量0" and the view is
        // always shown.
        helper.setText(R.id.infonum_text_view, "访客量" + item.getSeenum());
        helper.setVisible(R.id.infonum_text_view, true);
        // A null or empty address hides the whole address row, including its click target.
        if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.addre_text_view, item.getAddress());
            helper.setVisible(R.id.addre_layout, true);
        } else {
            helper.setVisible(R.id.addre_layout, false);
        }
        label_view_1.setText(item.getComrolename());
        // Only zero versus nonzero matters for the two industry fields; each controls the
        // visibility of its own label independently.
        if (item.getComindustry1() == 0) {
            label_view_2.setVisibility(View.GONE);
        } else {
            label_view_2.setVisibility(View.VISIBLE);
        }
        if (item.getComindustry2() == 0) {
            label_view_3.setVisibility(View.GONE);
        } else {
            label_view_3.setVisibility(View.VISIBLE);
        }
        // 0默认状态 1 已关注 2 未关注
        ImageView qly_view = helper.getView(R.id.qly_view);
        TextView qly_text_view = helper.getView(R.id.qly_text_view);
        // Values of iseye other than 0, 1 and 2 fall through every branch, leaving the icon, text
        // and colors as the reused row last had them.
        if (item.getIseye() == 0) { //默认状态
            qly_view.setVisibility(View.GONE);
            qly_text_view.setVisibility(View.GONE);
        } else if (item.getIseye() == 1) { //已关注
            qly_view.setVisibility(View.VISIBLE);
            qly_text_view.setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.qly_view, R.mipmap.qly1);
            helper.setTextColor(R.id.qly_text_view, mContext.getResources().getColor(R.color.color_999999));
        } else if (item.getIseye() == 2) { //未关注
            qly_view.setVisibility(View.VISIBLE);
            qly_text_view.setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.qly_view, R.mipmap.qly);
            helper.setTextColor(R.id.qly_text_view, mContext.getResources().getColor(R.color.theme_color));
        }
        //判断有没有好友
        LinearLayout to_im_layout = helper.getView(R.id.to_im_layout);
        LinearLayout add_friends_layout = helper.getView(R.id.add_friends_layout);
        // Exactly one of the chat and add-friend buttons is visible: isfriend == 1 shows chat, any
        // other value shows add-friend.
        if (item.getIsfriend() == 1) { //有好友
            to_im_layout.setVisibility(View.VISIBLE);
            add_friends_layout.setVisibility(View.GONE);
        } else { //没好友
            to_im_layout.setVisibility(View.GONE);
            add_friends_layout.setVisibility(View.VISIBLE);
        }
        // 判断是否收藏过
        if (item.getIsfavorit() != 0) {
            helper.setBackgroundRes(R.id.dz_view, R.mipmap.sc1);
            helper.setText(R.id.fabunum, "已收藏");
        } else {
            helper.setText(R.id.fabunum, "收藏");
            helper.setBackgroundRes(R.id.dz_view, R.mipmap.sc);
        }

        //哪种图标
        TextView owner_type_view = helper.getView(R.id.owner_type_view);
        // This adapter always hides the owner type tag.
        owner_type_view.setVisibility(View.GONE);
        TextView good_name_view = helper.getView(R.id.good_name_view);

        //商品名称
        if (TextUtils.isEmpty(item.getGoodname())) {
            good_name_view.setVisibility(View.GONE);
        } else {
            good_name_view.setVisibility(View.VISIBLE);
            String goodname = item.getGoodname();
            String goodbak = item.getGoodbak();
            // A non-empty goodbak is appended in parentheses, e.g. goodname "A" and goodbak "B"
            // give "A(B)"; an empty goodbak leaves "A".
            if (!TextUtils.isEmpty(goodbak)) {
                goodname = goodname + "(" + goodbak + ")";
            }
            good_name_view.setText(goodname);
        }
        //描述-content
        final ShowAllTextView advercontent = helper.getView(R.id.advercontent);
        // Resetting to 5 on every bind makes a row that a user expanded start collapsed again when
        // it is reused for another item.
        advercontent.setMaxShowLines(5); //最大能显示的行数
        final String advercontent_text = item.getAdvercontent();
        if (!TextUtils.isEmpty(advercontent_text)) {
            advercontent.setMyText(advercontent_text);
            advercontent.setVisibility(View.VISIBLE);
        } else {
            advercontent.setVisibility(View.GONE);
        }
        // Tapping the show-all span flips the limit between 5 and 100 lines and sets the text
        // again so the view re-measures with the new limit; it reads the text from the captured
        // item.
        advercontent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View tv) {
                if (advercontent.getMaxShowLines() == 5) {
                    advercontent.setMaxShowLines(100);
                    advercontent.setMyText(item.getAdvercontent());
                } else {
                    advercontent.setMaxShowLines(5);
                    advercontent.setMyText(item.getAdvercontent());
                }

            }
        });
        // A comment count of 0 shows the word "评论" instead of the number.
        if (item.getDiscunum() == 0) { //评论
            helper.setText(R.id.discunum, "评论");
        } else {
            helper.setText(R.id.discunum, item.getDiscunum() + "");
        }

        String advervodimg = item.getAdvervodimg();
        String advervodlist = item.getAdvervod();
        String adverimglist = item.getAdverimglist();

        RelativeLayout video_layout = helper.getView(R.id.video_layout);
        ImageView video_view = helper.getView(R.id.video_view);
        //图片
        ImageView adver_img_3 = helper.getView(R.id.adver_img_0);
        //宫格图片
        final RecyclerView item_rv_view = helper.getView(R.id.item_rv_view);
        // Default for the three media views: all hidden when both the image list and the video
        // cover are empty, otherwise all shown; the adverclass switch below then narrows this to
        // one view.
        if (TextUtils.isEmpty(adverimglist) && TextUtils.isEmpty(advervodimg)) {
            video_layout.setVisibility(View.GONE);
            adver_img_3.setVisibility(View.GONE);
            item_rv_view.setVisibility(View.GONE);
        } else {
            video_layout.setVisibility(View.VISIBLE);
            adver_img_3.setVisibility(View.VISIBLE);
            item_rv_view.setVisibility(View.VISIBLE);
        }
        // An adverclass other than 1 or 2 keeps the defaults set just above.
        switch (item.getAdverclass()) { //广告类型  1：图片  2：视频
            case 1: //图片
                //判断有几张图片 1张显示大图 多张显示宫格
                if (!TextUtils.isEmpty(adverimglist)) {
                    // String.split drops trailing empty pieces, so "a.jpg," yields one URL (large
                    // image) while "a.jpg,b.jpg" yields two (grid).
                    String[] split = adverimglist.split(",");
                    final List<String> imageList = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        imageList.add(split[i]);
                    }
                    if (imageList.size() == 1) {
                        //显示一张大图
                        item_rv_view.setVisibility(View.GONE);
                        video_layout.setVisibility(View.GONE);
                        adver_img_3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.qsy).into(adver_img_3);
                        adver_img_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //跳转到图片放大页面
                                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                                // Position 0 is the only image; the cast to ArrayList holds
                                // because imageList is created as an ArrayList.
                                intent.putExtra("currentPosition", 0);
                                intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                                mContext.startActivity(intent);
                            }
                        });
                        // 显示宫格
                    } else {
                        item_rv_view.setVisibility(View.VISIBLE);
                        video_layout.setVisibility(View.GONE);
                        adver_img_3.setVisibility(View.GONE);
                        //数据
                        item_rv_view.setLayoutManager(new GridLayoutManager(mContext, 3));
                        AdvImageAdapter advImageAdapter = new AdvImageAdapter(R.layout.item_adv_image, null);
                        item_rv_view.setAdapter(advImageAdapter);
                        // The adapter is built with null data and filled afterwards through
                        // setNewData with the same imageList used by the click handler.
                        advImageAdapter.setNewData(imageList);
                        //设置监听
                        advImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                                //跳转到图片放大页面
                                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                                // The grid adapter holds imageList itself, so the tapped position
                                // i is also the index of that image in the list passed to
                                // PhotoViewActivity.
                                intent.putExtra("currentPosition", i);
                                intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }
                break;
            case 2: //视频
                // For video only the cover is loaded; taps on video_layout reach the host through
                // the child click registered above.
                item_rv_view.setVisibility(View.GONE);
                video_layout.setVisibility(View.VISIBLE);
                adver_img_3.setVisibility(View.GONE);
                //显示视频的图片
                Glide.with(mContext).load(advervodimg).error(R.mipmap.qsy).into(video_view);
                break;
        }
    }
}
