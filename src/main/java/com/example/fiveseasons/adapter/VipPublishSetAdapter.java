/*
 * Renders AutoreleaseInfo advert records in the same row layout and with the same flow as the
 * published-item adapter above. It fills the avatar, company name, labels and publish time, builds
 * a typed text body and shows no media, a video thumbnail or an image grid. It differs in three
 * ways: only the head and edit views are forwarded as child clicks, no expiry line is set, and
 * advert types 3 and 4 get their own owner-type captions. Each optional view is hidden before the
 * item decides what to show, so recycled rows carry over no stale state.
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
import com.example.fiveseasons.entity.AutoreleaseInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.view.ShowAllSpan;
import com.example.fiveseasons.view.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are AutoreleaseInfo.ResultBean.AdverBean records, and the row layout must provide every id
 * that convert reads.
 */
public class VipPublishSetAdapter extends BaseQuickAdapter<AutoreleaseInfo.ResultBean.AdverBean, BaseViewHolder> {
    public VipPublishSetAdapter(int layoutResId, List<AutoreleaseInfo.ResultBean.AdverBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoreleaseInfo.ResultBean.AdverBean item) {
        ImageView headView = helper.getView(R.id.head_view);
        // The shop user is read without a null check here and in the label code below, so each
        // item must have one.
        Glide.with(mContext).load(item.getShop_user().getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(headView);
        helper.setText(R.id.companyname, item.getShop_user().getComname());
        // Only these two ids report taps through the adapter's child-click listener; other row
        // controls get no forwarding here.
        helper.addOnClickListener(R.id.head_view);
        helper.addOnClickListener(R.id.edit_view);

        TextView labelView1 = helper.getView(R.id.label_view_1);
        TextView labelView2 = helper.getView(R.id.label_view_2);
        TextView labelView3 = helper.getView(R.id.label_view_3);
        TextView labelView4 = helper.getView(R.id.label_view_4);
        TextView labelView5 = helper.getView(R.id.label_view_5);
        // Resetting all labels first keeps a reused row from showing labels that belonged to the
        // previous item.
        labelView1.setVisibility(View.GONE);
        labelView2.setVisibility(View.GONE);
        labelView3.setVisibility(View.GONE);
        labelView4.setVisibility(View.GONE);
        labelView5.setVisibility(View.GONE);
        // Only the publish time is set; this adapter never writes an expiry caption.
        helper.setText(R.id.adveruptime, "发布时间："+DateUtils.getStrTime5(item.getAdveruptime()));

        // At most one of labels 1 to 3 appears, chosen by role value 1, 2 or 3.
        int roleType = item.getShop_user().getComrole().getValue();
        if (roleType == 1) {
            labelView1.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            labelView2.setVisibility(View.VISIBLE);
        } else if (roleType == 3) {
            labelView3.setVisibility(View.VISIBLE);
        }

        // Label 4 depends only on markettype1 being 1 and label 5 only on markettype2 being 2, so
        // the two can appear together.
        int scopeType = item.getShop_user().getMarkettype1().getValue();
        int scopeType2 = item.getShop_user().getMarkettype2().getValue();
        if (scopeType == 1) {
            labelView4.setVisibility(View.VISIBLE);
        }
        if (scopeType2 == 2) {
            labelView5.setVisibility(View.VISIBLE);
        }

        RelativeLayout videoLayout = helper.getView(R.id.video_layout);

        LinearLayout imageLayout = helper.getView(R.id.image_layout);
        TextView ownerTypeView = helper.getView(R.id.owner_type_view);
        // Shown again only by advert types 3 and 4 below, each with its own fixed caption.
        ownerTypeView.setVisibility(View.GONE);

        String contentStr = "";
        int adverType = item.getAdvertype().getValue();
        // The body is built in order: optional area line, optional goods line, then the advert
        // content, skipping each empty part.
        if (adverType == 1) {
            if (!TextUtils.isEmpty(item.getAreaname())) {
                String itemStr = "<font color=\"#69BB65\">产地 </font><font color=\"#333333\">" + item.getAreaname() + "</font> <br />";
                contentStr = contentStr + itemStr;
            }
            if (!TextUtils.isEmpty(item.getGoodname())) {
                String itemStr = "<font color=\"#69BB65\">供应 </font><font color=\"#333333\">" + item.getGoodname() + "</font> <br />";
                contentStr = contentStr + itemStr;
            }
            if (!TextUtils.isEmpty(item.getAdvercontent())) {
                contentStr = contentStr + item.getAdvercontent();
            }
        } else if (adverType == 2) {
            // A non-empty goodname puts one caption line in front of the content; with goodname
            // "G" and content "C" the body is the "G" line followed by "C".
            if (TextUtils.isEmpty(item.getGoodname())) {
                contentStr = item.getAdvercontent();
            } else {
                String itemStr = "<font color=\"#69BB65\">承接 </font><font color=\"#333333\">" + item.getGoodname() + "</font> <br />";
                contentStr = itemStr + item.getAdvercontent();
            }
        } else if (adverType == 3) {
            contentStr = item.getAdvercontent();
            ownerTypeView.setText("求购货源");
            ownerTypeView.setVisibility(View.VISIBLE);
        } else if (adverType == 4) {
            contentStr = item.getAdvercontent();
            ownerTypeView.setText("寻找市场代卖");
            ownerTypeView.setVisibility(View.VISIBLE);
        }
        // The listener below captures this final copy, since contentStr was reassigned while the
        // body was built.
        final String finalContentStr = contentStr;
        ShowAllTextView advercontent = helper.getView(R.id.advercontent);
        // Each bind resets the view to its collapsed 5-line state.
        advercontent.setMaxShowLines(5);
        advercontent.setMyText(contentStr);
        advercontent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                // The toggle reads the limit back from the view: 5 switches to 100, anything else
                // returns to 5, and the text is set again so the new limit takes effect.
                if (advercontent.getMaxShowLines() == 5) {
                    advercontent.setMaxShowLines(100);
                    advercontent.setMyText(finalContentStr);
                } else {
                    advercontent.setMaxShowLines(5);
                    advercontent.setMyText(finalContentStr);
                }
            }
        });

        //0纯文字 1多图 2视频
        int isimgvod = item.getIsimgvod();
        if (isimgvod == 0) {
            videoLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
        } else if (isimgvod == 2) {
            videoLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);

            ImageView videoView = helper.getView(R.id.video_view);
            // The thumbnail falls back to a bundled drawable; tapping it hands getAdvervodlist()
            // to the player as "videoUrl".
            Glide.with(mContext).load(item.getAdvervodimg()).error(R.mipmap.qunongt).into(videoView);

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl",item.getAdvervodlist());
                    mContext.startActivity(intent);
                }
            });
        } else if (isimgvod == 1) {
            videoLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);

            ImageView oneImageView = helper.getView(R.id.adver_img_0);
            // The single-image view is hidden until the URL count is known.
            oneImageView.setVisibility(View.GONE);

            // The cells are listed in display order, which links cell index, imageArr index and
            // urlList position.
            List<View> viewList = new ArrayList<>();
            viewList.add(helper.getView(R.id.adver_img_1));
            viewList.add(helper.getView(R.id.adver_img_2));
            viewList.add(helper.getView(R.id.adver_img_3));
            viewList.add(helper.getView(R.id.adver_img_4));
            viewList.add(helper.getView(R.id.adver_img_5));
            viewList.add(helper.getView(R.id.adver_img_6));
            viewList.add(helper.getView(R.id.adver_img_7));
            viewList.add(helper.getView(R.id.adver_img_8));
            viewList.add(helper.getView(R.id.adver_img_9));

            List<String> urlList = new ArrayList<>();
            if (item.getAdverimglist() != null && item.getAdverimglist().length() != 0) {
                // A list "u1,u2" fills cells 0 and 1 and hides the rest; a list of twelve URLs
                // fills all nine cells and ignores the last three.
                String[] imageArr = item.getAdverimglist().split(",");
                for (int m = 0; m < viewList.size(); m++) {
                    viewList.get(m).setVisibility(View.GONE);
                }
                // Exactly one URL uses the separate single view, leaving every grid cell hidden.
                if (imageArr.length == 1) {
                    oneImageView.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(imageArr[0]).error(R.mipmap.qsy).into(oneImageView);
                    urlList.add(imageArr[0]);
                } else {
                    for (int k = 0; k < imageArr.length; k++) {
                        if (k < 9) {
                            viewList.get(k).setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(imageArr[k]).error(R.mipmap.qsy).into((ImageView) viewList.get(k));
                            urlList.add(imageArr[k]);
                        }
                    }
                }
            } else {
                for (int i = 0; i < viewList.size(); i++) {
                    viewList.get(i).setVisibility(View.GONE);
                }
            }
            // Each cell's listener opens the viewer at that cell's index in urlList; cells past
            // the number of URLs are hidden, but their listeners are still set.
            for (int j = 0; j < viewList.size(); j++) {
                final int finalI = j;
                viewList.get(j).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("currentPosition", finalI);
                        intent.putStringArrayListExtra("dataBean", ((ArrayList) urlList));
                        mContext.startActivity(intent);
                    }
                });
            }
            // The single view always opens at position 0, which holds its only URL.
            oneImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoViewActivity.class);
                    intent.putExtra("currentPosition", 0);
                    intent.putStringArrayListExtra("dataBean", ((ArrayList) urlList));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
