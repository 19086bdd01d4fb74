/*
 * Binds one post from the list data into a recycled row. The row shows the poster's avatar,
 * company name, role and market labels, post time, favourite state, the post text and any media.
 * `convert` first hides the optional views, then turns on only those the current item needs, so
 * nothing carries over from the item the holder showed before. The post text is built as HTML font
 * markup according to the post type and shown in a collapsible `ShowAllTextView`. Media clicks
 * open `VideoPlayerActivity` or `PhotoViewActivity`; avatar, phone, favourite and share taps are
 * only registered as child clicks.
 */
package com.example.fiveseasons.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.VideoPlayerActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.entity.NyqOneInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.view.ShowAllSpan;
import com.example.fiveseasons.view.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter over the `DataBean` entries of a `NyqOneInfo` result; all binding happens in
 * `convert`.
 */
public class NyqOneAdapter extends BaseQuickAdapter<NyqOneInfo.ResultBean.ListBean.DataBean, BaseViewHolder> {


    /**
     * The layout given here must contain every view id that `convert` looks up, or `getView` will
     * not find them.
     */
    public NyqOneAdapter(int layoutResId, List<NyqOneInfo.ResultBean.ListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NyqOneInfo.ResultBean.ListBean.DataBean item) {
        // Loads the avatar with `GlideRoundTransform(5)` for rounded corners, and shows the
        // `touxiang2` image if loading fails.
        ImageView headView = helper.getView(R.id.head_view);
        ((RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                .load(item.getShop_user().getWxheadimgurl())
                .error(R.mipmap.touxiang2))
                .transform(new GlideRoundTransform(5)))
                .into(headView);
        helper.setText(R.id.companyname, item.getShop_user().getComname());
        // These four ids are only registered as child clicks; whatever item-child click listener
        // is set on this adapter handles them.
        helper.addOnClickListener(R.id.head_view);
        helper.addOnClickListener(R.id.comtel_layout);
        helper.addOnClickListener(R.id.dz_view);
        helper.addOnClickListener(R.id.share_view);

        TextView labelView1 = helper.getView(R.id.label_view_1);
        TextView labelView2 = helper.getView(R.id.label_view_2);
        TextView labelView3 = helper.getView(R.id.label_view_3);
        TextView labelView4 = helper.getView(R.id.label_view_4);
        TextView labelView5 = helper.getView(R.id.label_view_5);
        // All five labels start hidden because the holder may be reused; the role and market
        // checks below re-show only the matching ones.
        labelView1.setVisibility(View.GONE);
        labelView2.setVisibility(View.GONE);
        labelView3.setVisibility(View.GONE);
        labelView4.setVisibility(View.GONE);
        labelView5.setVisibility(View.GONE);

        TextView vipTextView = helper.getView(R.id.vip_text_view);
        ImageView vipImageView = helper.getView(R.id.vip_image_view);
        if (item.getIsvip() != 0) {
            //显示VIP
            vipImageView.setVisibility(View.VISIBLE);
        } else {
            vipImageView.setVisibility(View.GONE);
        }
        // The formatted post time fills `vip_text_view`, which is hidden again when the text is
        // empty.
        String time = DateUtils.getTimeFormatText(item.getAdveruptime());
        vipTextView.setText(time);
        vipTextView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(time)) {
            vipTextView.setVisibility(View.GONE);
        }

        // Each role value from 1 to 3 shows exactly one of labels 1 to 3; for example, value 2
        // shows only `label_view_2`, and any other value shows none.
        int value = item.getShop_user().getComrole().getValue();//用户角色类型
        if (value == 1) {
            labelView1.setVisibility(View.VISIBLE);
        } else if (value == 2) {
            labelView2.setVisibility(View.VISIBLE);
        } else if (value == 3) {
            labelView3.setVisibility(View.VISIBLE);
        }
        // The market labels do not depend on the role; label 4 needs `markettype1` equal to 1, and
        // label 5 needs `markettype2` equal to 2.
        int markettype1 = item.getShop_user().getMarkettype1().getValue();
        int markettype2 = item.getShop_user().getMarkettype2().getValue();
        if (markettype1 == 1) {
            labelView4.setVisibility(View.VISIBLE);
        }
        if (markettype2 == 2) {
            labelView5.setVisibility(View.VISIBLE);
        }

        String fabunum = String.valueOf(item.getAdverfabunum());
        helper.setText(R.id.fabunum, fabunum + "");
        // Only `isfabu` equal to 1 counts as favourited and gets the filled icon; every other
        // value gets the unfavourited icon and text.
        if (item.getIsfabu() == 1) {
            helper.setBackgroundRes(R.id.dz_view, R.mipmap.shoucang);
            helper.setText(R.id.fabunum, "已收藏");
        } else {
            helper.setText(R.id.fabunum, "收藏");
            helper.setBackgroundRes(R.id.dz_view, R.mipmap.shoucang1);
        }

        TextView ownerTypeView = helper.getView(R.id.owner_type_view);
        // Hidden by default; only post types 3 and 4 set its text and show it.
        ownerTypeView.setVisibility(View.GONE);
        //1我有货2我要货3有货请找我4寻找实力代卖
        int value1 = item.getAdvertype().getValue();
        // The string stays empty for any type other than 1 to 4, so the text view is hidden below.
        // Example for type 1 with area A, good G and content C: green "产地 " then A, a line break,
        // green "供应 " then G, a line break, then C.
        String advercontent = "";
        if (value1 == 1) {
            if (!TextUtils.isEmpty(item.getAreaname())) {
                advercontent += "<font color=\"#69BB65\">产地 </font><font color=\"#333333\">" + item.getAreaname() + "</font> <br />";
            }
            if (!TextUtils.isEmpty(item.getGoodname())) {
                advercontent += "<font color=\"#69BB65\">供应 </font><font color=\"#333333\">" + item.getGoodname() + "</font>";
            }

            if (!TextUtils.isEmpty(item.getAdvercontent())) {
                advercontent += " <br />" + item.getAdvercontent();
            }
        } else if (value1 == 2) {
            // A type 2 post with no good name falls back to the plain content; otherwise a green
            // "承接 " segment is put before the good name.
            if (TextUtils.isEmpty(item.getGoodname())) {
                advercontent = item.getAdvercontent();
            } else {
                advercontent = "<font color=\"#69BB65\">承接 </font><font color=\"#333333\">" + item.getGoodname() + "</font>";
                if (!TextUtils.isEmpty(item.getAdvercontent())) {
                    advercontent += " <br />" + item.getAdvercontent();
                }
            }

        } else if (value1 == 3) {
            advercontent = item.getAdvercontent();
            ownerTypeView.setText("有货请找我");
            ownerTypeView.setVisibility(View.VISIBLE);
        } else if (value1 == 4) {
            advercontent = item.getAdvercontent();
            ownerTypeView.setText("寻找实力代卖");
            ownerTypeView.setVisibility(View.VISIBLE);
        }
        ShowAllTextView advercontent2 = helper.getView(R.id.advercontent);
        // The text starts collapsed to five lines.
        advercontent2.setMaxShowLines(5);
        advercontent2.setMyText(advercontent);

        // A final copy is needed so the anonymous listener can capture the text.
        final String finalAdvercontent = advercontent;
        advercontent2.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {//设置点击"....全"的点击事件
                // The limit toggles between 5 and 100 lines, and the same text is set again after
                // each change.
                if (advercontent2.getMaxShowLines() == 5) {
                    advercontent2.setMaxShowLines(100);
                    advercontent2.setMyText(finalAdvercontent);
                } else {
                    advercontent2.setMaxShowLines(5);
                    advercontent2.setMyText(finalAdvercontent);
                }
            }
        });
        // An empty result hides the whole text view.
        if (TextUtils.isEmpty(advercontent)) {
            advercontent2.setVisibility(View.GONE);
        } else {
            advercontent2.setVisibility(View.VISIBLE);
        }

        ImageView adverImg0 = helper.getView(R.id.adver_img_0);
        RelativeLayout videoLayout = helper.getView(R.id.video_layout);
        LinearLayout imageLayout = helper.getView(R.id.image_layout);
        // The single-image view starts hidden; only the one-image case below shows it.
        adverImg0.setVisibility(View.GONE);
        int isimgvod = item.getIsimgvod();
        //展示类型1图片2视频
        if (isimgvod == 0) {
            videoLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            adverImg0.setVisibility(View.GONE);
        } else if (isimgvod == 2) {//视频
            videoLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);
            adverImg0.setVisibility(View.GONE);
            ImageView videoView = helper.getView(R.id.video_view);
            Glide.with(mContext)
                    .load(item.getAdvervodimg())
                    .error(R.mipmap.qunongt)
                    .into(videoView);
            // The video cover opens the player and passes `advervodlist` as the "videoUrl" extra.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", item.getAdvervodlist());
                    mContext.startActivity(intent);
                }
            });
        } else if (isimgvod == 1) {//图片
            videoLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);

            // Nine grid slots in a fixed order, so slot i shows image i.
            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add((ImageView) helper.getView(R.id.adver_img_1));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_2));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_3));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_4));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_5));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_6));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_7));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_8));
            imageViews.add((ImageView) helper.getView(R.id.adver_img_9));

            List<String> urlList = new ArrayList<>();
            // A null or empty image string hides all nine slots and leaves `urlList` empty.
            if (item.getAdverimglist() == null || item.getAdverimglist().length() == 0) {
                for (int i = 0; i < imageViews.size(); i++) {
                    imageViews.get(i).setVisibility(View.GONE);
                }
            } else {
                // The comma-separated list is split, and every slot is hidden first; only slots
                // that get an image are shown again.
                String imglist[] = item.getAdverimglist().split(",");
                for (int i = 0; i < imageViews.size(); i++) {
                    imageViews.get(i).setVisibility(View.GONE);
                }
                // Exactly one URL uses the large single view instead of the grid; "a,b" instead
                // fills grid slots 0 and 1.
                if (imglist.length == 1) {//单图
                    adverImg0.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                    Glide.with(mContext)
                            .load(imglist[0])
                            .error(R.mipmap.qsy)
                            .into(adverImg0);
                    urlList.add(imglist[0]);
                } else {//多图
                    // Past nine URLs the extras are skipped, so `urlList` holds at most nine
                    // entries and its indexes match the slots. For example, 11 URLs show slots 0
                    // to 8, and `urlList` has size 9.
                    for (int i = 0; i < imglist.length; i++) {//根据数据展示
                        if (i < 9) {
                            imageViews.get(i).setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(imglist[i])
                                    .error(R.mipmap.qsy)
                                    .into(imageViews.get(i));
                            urlList.add(imglist[i]);
                        }
                    }
                }
            }

            //点击图片查看大图
            for (int i = 0; i < imageViews.size(); i++) {
                // Each slot captures its own index, so a tap opens the photo viewer at that
                // position in `urlList`.
                int position = i;
                imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("currentPosition", position);
                        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) urlList);
                        mContext.startActivity(intent);
                    }
                });
            }
            //单图点击
            adverImg0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    // The single view always opens at index 0; in the one-image case `urlList`
                    // holds just that URL.
                    intent.putExtra("currentPosition", 0);
                    intent.putStringArrayListExtra("dataBean", (ArrayList<String>) urlList);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
