/*
 * Binds one published advert record to a list row, filling the poster's avatar and company name,
 * role and market labels, an auto-publish expiry time and a publish time. It also builds a text
 * body according to the advert type, then shows no media, a video thumbnail or an image grid.
 * BaseQuickAdapter calls convert for each visible row. Because row views are reused, convert first
 * hides each optional view and then shows only those the item needs. Taps on the head, edit, set,
 * history and share views are forwarded through the adapter's child-click mechanism, while media
 * taps start VideoPlayerActivity or PhotoViewActivity directly with the item's URLs.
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
 * The layout passed to the constructor must contain every view id that convert looks up, because
 * each lookup is used without a null check.
 */
public class VipPublishAdapter extends BaseQuickAdapter<OnePublishInfo.ResultBean.DataBean, BaseViewHolder> {
    public VipPublishAdapter(int layoutResId, List<OnePublishInfo.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnePublishInfo.ResultBean.DataBean item) {
        ImageView headView = helper.getView(R.id.head_view);
        // Every item must carry a non-null shop user, since it is dereferenced here and further
        // down without a check; the bundled drawable replaces the avatar only when loading fails.
        Glide.with(mContext).load(item.getShop_user().getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(headView);
        helper.setText(R.id.companyname, item.getShop_user().getComname());
        // Registering these ids makes taps on the views arrive at the adapter's item-child click
        // listener, keyed by view id, instead of being handled in this method.
        helper.addOnClickListener(R.id.head_view);
        helper.addOnClickListener(R.id.edit_view);
        helper.addOnClickListener(R.id.set_view);
        helper.addOnClickListener(R.id.his_view);
        helper.addOnClickListener(R.id.share_layout);

        TextView labelView1 = helper.getView(R.id.label_view_1);
        TextView labelView2 = helper.getView(R.id.label_view_2);
        TextView labelView3 = helper.getView(R.id.label_view_3);
        TextView labelView4 = helper.getView(R.id.label_view_4);
        TextView labelView5 = helper.getView(R.id.label_view_5);
        // All five labels are hidden before the checks below, so a reused row never keeps a label
        // from the item it showed before.
        labelView1.setVisibility(View.GONE);
        labelView2.setVisibility(View.GONE);
        labelView3.setVisibility(View.GONE);
        labelView4.setVisibility(View.GONE);
        labelView5.setVisibility(View.GONE);
        // Both timestamps pass through DateUtils.getStrTime5 and are prefixed with fixed captions.
        helper.setText(R.id.vip_end_view, "自动发布到期时间："+DateUtils.getStrTime5(item.getVip_end()));
        helper.setText(R.id.adveruptime, "发布时间："+DateUtils.getStrTime5(item.getAdveruptime()));

        // Role values 1, 2 and 3 each show exactly one of labels 1 to 3; any other value leaves
        // all three hidden.
        int roleType = item.getShop_user().getComrole().getValue();
        if (roleType == 1) {
            labelView1.setVisibility(View.VISIBLE);
        } else if (roleType == 2) {
            labelView2.setVisibility(View.VISIBLE);
        } else if (roleType == 3) {
            labelView3.setVisibility(View.VISIBLE);
        }

        // The two market checks are independent: markettype1 equal to 1 shows label 4 and
        // markettype2 equal to 2 shows label 5, so a row can show both, either or neither.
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
        // Hidden by default; only advert types 3 and 4 set a text on it and show it.
        ownerTypeView.setVisibility(View.GONE);

        // Advert types other than 1 to 4 match no branch below, so the body stays empty.
        String contentStr = "";
        int adverType = item.getAdvertype().getValue();
        if (adverType == 1) {
            if (!TextUtils.isEmpty(item.getAreaname())) {
                // Each present field becomes a coloured caption plus value followed by a line
                // break; with areaname "A", goodname "G" and content "C", the result is the area
                // line, then the goods line, then "C".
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
            // With no goodname, the body is the raw advert content; otherwise one caption line is
            // placed in front of it.
            if (TextUtils.isEmpty(item.getGoodname())) {
                contentStr = item.getAdvercontent();
            } else {
                String itemStr = "<font color=\"#69BB65\">承接 </font><font color=\"#333333\">" + item.getGoodname() + "</font> <br />";
                contentStr = itemStr + item.getAdvercontent();
            }
        } else if (adverType == 3) {
            contentStr = item.getAdvercontent();
            ownerTypeView.setText("有货请找我");
            ownerTypeView.setVisibility(View.VISIBLE);
        } else if (adverType == 4) {
            contentStr = item.getAdvercontent();
            ownerTypeView.setText("寻找实力代卖");
            ownerTypeView.setVisibility(View.VISIBLE);
        }
        // contentStr is reassigned above, so the anonymous listener needs this final copy to
        // capture.
        final String finalContentStr = contentStr;
        ShowAllTextView advercontent = helper.getView(R.id.advercontent);
        // Every bind starts collapsed at 5 lines, whatever state the reused view was left in.
        advercontent.setMaxShowLines(5);
        advercontent.setMyText(contentStr);
        advercontent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                // The current line limit serves as the toggle state: 5 expands to 100 and any
                // other value collapses back to 5, and the text is set again each time so the view
                // re-lays out under the new limit.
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
        // Values other than 0, 1 and 2 match no branch, so neither layout's visibility is changed
        // here.
        if (isimgvod == 0) {
            videoLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
        } else if (isimgvod == 2) {
            videoLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);

            ImageView videoView = helper.getView(R.id.video_view);
            // Only the thumbnail is loaded here; the tap below sends getAdvervodlist() to the
            // player under the "videoUrl" extra.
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
            // The single-image view stays hidden unless the list turns out to hold exactly one
            // URL.
            oneImageView.setVisibility(View.GONE);

            // Grid cells are kept in display order, so cell k shows imageArr[k] and matches
            // position k in urlList.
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
                // Splitting "u1,u2,u3" shows cells 0 to 2 and leaves the other six hidden; entries
                // past the ninth are skipped by the k < 9 check.
                String[] imageArr = item.getAdverimglist().split(",");
                for (int m = 0; m < viewList.size(); m++) {
                    viewList.get(m).setVisibility(View.GONE);
                }
                // A lone URL goes to the separate single-image view instead of the first grid
                // cell.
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
            // Listeners go on all nine cells, hidden ones included; cell j opens the viewer at
            // position j of urlList, which was filled in the same order, so tapping the third cell
            // opens the third image.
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
            // The single-image view always opens the viewer at position 0, where the one URL sits
            // in urlList.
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
