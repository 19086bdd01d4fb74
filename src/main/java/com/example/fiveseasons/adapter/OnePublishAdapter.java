/*
 * Binds one of a user's published posts per row: avatar and company name, role and market labels,
 * publish time, an HTML-tagged description built per post type, and either a video cover, one
 * large image or up to nine thumbnails. Settings, avatar, edit, delete, share and operation clicks
 * are only registered as child clicks for the host's listener. Video and image taps are handled
 * here by starting VideoPlayerActivity or PhotoViewActivity. Rows are bound into reused holders,
 * so labels and image slots are first hidden and then selectively shown.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.VideoPlayerActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.entity.OnePublishInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.view.ShowAllSpan;
import com.example.fiveseasons.view.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * nyq 首发
 */
public class OnePublishAdapter extends BaseQuickAdapter <OnePublishInfo.ResultBean.DataBean, BaseViewHolder> {
    /**
     * Hands the row layout id and the initial list to the base adapter, which inflates the layout
     * per row.
     */
    public OnePublishAdapter(int layoutResId, List <OnePublishInfo.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OnePublishInfo.ResultBean.DataBean item) {

        ImageView head_view = helper.getView(R.id.head_view);
        // Each item must carry a shop_user object; it is dereferenced directly here and again for
        // the role and market values.
        Glide.with(mContext).load(item.getShop_user().getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(head_view);
        helper.setText(R.id.companyname, item.getShop_user().getComname());
        // The delete control is shown on every row.
        helper.setVisible(R.id.delect_view, true);
        helper.addOnClickListener(R.id.set_view);
        helper.addOnClickListener(R.id.head_view);
        helper.addOnClickListener(R.id.edit_view);
        helper.addOnClickListener(R.id.delect_view);
        helper.addOnClickListener(R.id.share_layout);
        helper.addOnClickListener(R.id.operation_view);
        //职业
        TextView label_view_1 = helper.getView(R.id.label_view_1);
        TextView label_view_2 = helper.getView(R.id.label_view_2);
        TextView label_view_3 = helper.getView(R.id.label_view_3);
        //市场
        TextView label_view_4 = helper.getView(R.id.label_view_4);
        TextView label_view_5 = helper.getView(R.id.label_view_5);

        // All five labels are hidden first so a reused row keeps no earlier labels; then at most
        // one role label and each matching market label are shown again.
        label_view_1.setVisibility(View.GONE);
        label_view_2.setVisibility(View.GONE);
        label_view_3.setVisibility(View.GONE);

        label_view_4.setVisibility(View.GONE);
        label_view_5.setVisibility(View.GONE);

        //显示发布时间
        helper.setText(R.id.adveruptime,"发布时间："+DateUtils.getStrTime5(item.getAdveruptime()));

        //逻辑区分不同的 图标  厂家-工厂 供货巿场 和 加工销售市场 显示不同的图标
        int role = item.getShop_user().getComrole().getValue();
        int markettype1 = item.getShop_user().getMarkettype1().getValue();  //供货市场
        int markettype2 = item.getShop_user().getMarkettype2().getValue(); //加工销售市场
        if (role == 1) {
            label_view_1.setVisibility(View.VISIBLE);
        } else if (role == 2) {
            label_view_2.setVisibility(View.VISIBLE);
        } else if (role == 3) {
            label_view_3.setVisibility(View.VISIBLE);
        }


        // The two market labels are independent, with distinct trigger values (1 for markettype1,
        // 2 for markettype2), so both can show at once.
        if (markettype1 == 1) {
            label_view_4.setVisibility(View.VISIBLE);
        }

        if (markettype2 == 2) {
            label_view_5.setVisibility(View.VISIBLE);
        }

        //是否显示操作栏
        if (item.isShowOperation()) {
            helper.setVisible(R.id.operation_layout, true);
        } else {
            helper.setVisible(R.id.operation_layout, false);
        }
        //哪种图标
        TextView owner_type_view = helper.getView(R.id.owner_type_view);
        owner_type_view.setVisibility(View.GONE);
        //不同类型显示不同的内容
        String content_text = "";
        int type = item.getAdvertype().getValue();
        if (type == 1) {
            if (!TextUtils.isEmpty(item.getAreaname())) {
                // Type 1 builds an HTML fragment, e.g. areaname "X", goodname "Y", content "Z"
                // give a green "产地" with X, a line break, a green "供应" with Y, another break, then
                // Z.
                content_text = "<font color=\"#69BB65\">产地 </font><font color=\"#333333\">" + item.getAreaname() + "</font> <br />";
            }

            if (!TextUtils.isEmpty(item.getGoodname())) {
                content_text += "<font color=\"#69BB65\">供应 </font><font color=\"#333333\">" + item.getGoodname() + "</font>";
            }
            //拼接主要是描述
            if (!TextUtils.isEmpty(item.getAdvercontent())) {
                content_text += " <br />" + item.getAdvercontent();
            }
        } else if (type == 2) {
            if (TextUtils.isEmpty(item.getGoodname())) {
                content_text = item.getAdvercontent();
            } else if (!TextUtils.isEmpty(item.getGoodname())) { //承接名称
                content_text = "<font color=\"#69BB65\">承接 </font><font color=\"#333333\">" + item.getGoodname() ;
                //拼接主要是描述
                if (!TextUtils.isEmpty(item.getAdvercontent())) {
                    content_text  += " <br />" + item.getAdvercontent();
                }
            }
        } else if (type == 3) {
            // Types 3 and 4 use the description unchanged and instead show the owner tag with a
            // fixed phrase.
            content_text = item.getAdvercontent();
            owner_type_view.setText("有货请找我");
            owner_type_view.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            content_text = item.getAdvercontent();
            owner_type_view.setText("寻找实力代卖");
            owner_type_view.setVisibility(View.VISIBLE);
        }

        final ShowAllTextView advercontent = helper.getView(R.id.advercontent);
        // Reset to 5 lines on each bind so an expanded reused row starts collapsed.
        advercontent.setMaxShowLines(5); //最大能显示的行数
        advercontent.setMyText(content_text);
        // The built text is copied into a final local so the click listener can capture it; the
        // listener toggles between 5 and 100 lines and sets the text again.
        final String finalContent = content_text;
        advercontent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View tv) {
                if (advercontent.getMaxShowLines() == 5) {
                    advercontent.setMaxShowLines(100);
                    advercontent.setMyText(finalContent);
                } else {
                    advercontent.setMaxShowLines(5);
                    advercontent.setMyText(finalContent);
                }

            }
        });
        // isimgvod selects the media block: 0 none, 1 images, 2 video; other values leave the
        // views as the reused row had them.
        int isimgvod = item.getIsimgvod();
        RelativeLayout video_layout = helper.getView(R.id.video_layout);
        LinearLayout image_layout = helper.getView(R.id.image_layout);
        //图片
        ImageView adver_img_3 = helper.getView(R.id.adver_img_0);
        if (isimgvod == 0) {
            video_layout.setVisibility(View.GONE);
            image_layout.setVisibility(View.GONE);
            adver_img_3.setVisibility(View.GONE);
        } else if (isimgvod == 2) { //视频
            video_layout.setVisibility(View.VISIBLE);
            image_layout.setVisibility(View.GONE);
            adver_img_3.setVisibility(View.GONE);
            ImageView video_view = helper.getView(R.id.video_view);
            //显示视频的图片
            Glide.with(mContext).load(item.getAdvervodimg()).error(R.mipmap.qunongt).into(video_view);
            video_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //播放视频
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    // The video URL from getAdvervodlist is passed under the "videoUrl" extra.
                    intent.putExtra("videoUrl", item.getAdvervodlist());
                    mContext.startActivity(intent);
                }
            });
        } else if (isimgvod == 1) { //图片
            video_layout.setVisibility(View.GONE);
            // The nine thumbnail slots are collected in order, so slot i shows arrayImg[i].
            List<ImageView> adver_imgs = new ArrayList <ImageView>();
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_1));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_2));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_3));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_4));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_5));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_6));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_7));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_8));
            adver_imgs.add((ImageView) helper.getView(R.id.adver_img_9));
            final List<String> imageList = new ArrayList <String>();
            //处理多张图片
            if (item.getAdverimglist() != null && item.getAdverimglist().length() != 0) {
                String[] arrayImg = item.getAdverimglist().split(",");
                // All slots are hidden first so slots past the current image count don't keep
                // pictures from a reused row.
                for (int i = 0; i < adver_imgs.size(); i++) { //先全部隐藏
                    adver_imgs.get(i).setVisibility(View.GONE);
                }
                //判断是否是大图显示
                if (arrayImg.length == 1) {
                    image_layout.setVisibility(View.GONE);
                    adver_img_3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(arrayImg[0]).error(R.mipmap.qsy).into(adver_img_3);
                    imageList.add(arrayImg[0]);
                } else {
                    image_layout.setVisibility(View.VISIBLE);
                    adver_img_3.setVisibility(View.GONE);
                    for (int i = 0; i < arrayImg.length; i++) {
                        //只能显示9张
                        if (i < 9) {
                            adver_imgs.get(i).setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(arrayImg[i]).error(R.mipmap.qsy).into(adver_imgs.get(i));
                            imageList.add(arrayImg[i]);
                        }
                    }
                }
            } else {
                adver_img_3.setVisibility(View.GONE);
                for (int i = 0; i < adver_imgs.size(); i++) { //全部隐藏
                    adver_imgs.get(i).setVisibility(View.GONE);
                }
            }
            // Every slot gets a listener passing its own index as currentPosition; hidden slots
            // cannot be tapped.
            for (int i = 0; i < adver_imgs.size(); i++) {
                final int finalI = i;
                adver_imgs.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转到图片放大页面
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("currentPosition", finalI);
                        intent.putStringArrayListExtra("dataBean", (ArrayList <String>) imageList);
                        mContext.startActivity(intent);
                    }
                });
            }
            // The single large image opens the viewer at position 0, its only entry.
            adver_img_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到图片放大页面
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", 0);
                    intent.putStringArrayListExtra("dataBean", (ArrayList <String>) imageList);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
