/*
 * Binds one post row from MyadverlistInfo: avatar, company name, labels, update time, favorite
 * state, comment count, goods name, collapsible body text and media. Several sub-views are
 * registered as child clicks, so the hosting screen handles likes, shares, comments, avatar and
 * phone taps through the adapter's child-click listener. Media is picked by adverclass: 1 shows
 * one image or a three-column grid of images, where a tap opens PhotoViewActivity, and 2 shows a
 * video cover, where a tap opens VideoPlayerActivity. Every visibility is set in each branch, so a
 * recycled row never keeps the previous item's state.
 */
package com.example.fiveseasons.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.VideoPlayerActivity;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.newEntity.MyadverlistInfo;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.view.ShowAllSpan;
import com.example.fiveseasons.view.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomerHomeAdapter extends BaseQuickAdapter<MyadverlistInfo.ResultBean.DataBean, BaseViewHolder> {

    public CustomerHomeAdapter(int layoutResId, List<MyadverlistInfo.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyadverlistInfo.ResultBean.DataBean item) {

        // These ids are registered as child clicks; the host's child-click listener receives them
        // with the row position.
        helper.addOnClickListener(R.id.dz_layout);
        helper.addOnClickListener(R.id.share_layout);
        helper.addOnClickListener(R.id.comment_layout);
        ImageView imageHeader = helper.getView(R.id.head_view);
        Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(imageHeader);
        helper.setText(R.id.companyname, item.getComname());

        helper.addOnClickListener(R.id.head_view);
        helper.addOnClickListener(R.id.comtel_layout);
        helper.addOnClickListener(R.id.dz_view);
        helper.addOnClickListener(R.id.share_view);

        TextView label1 = helper.getView(R.id.label_view_1);
        TextView label2 = helper.getView(R.id.label_view_2);
        TextView label3 = helper.getView(R.id.label_view_3);

        TextView vipTextView = helper.getView(R.id.vip_text_view);

        // The view is shown first and then hidden if formatting uptime yields an empty string, so
        // a recycled row always gets an explicit state.
        String uptime = DateUtils.getTimeFormatText(item.getUptime());
        vipTextView.setText(uptime);
        vipTextView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(uptime)) vipTextView.setVisibility(View.GONE);
        label1.setText(item.getComrolename());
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
        // A non-zero isfavorit shows the filled sc1 icon with "已收藏". A value of 0 shows sc with
        // "收藏".
        if (item.getIsfavorit() != 0) {
            helper.setBackgroundRes(R.id.dz_view, R.mipmap.sc1);
            helper.setText(R.id.fabunum, "已收藏");
        } else {
            helper.setText(R.id.fabunum, "收藏");
            helper.setBackgroundRes(R.id.dz_view, R.mipmap.sc);
        }
        // A count of 0 shows the word "评论" in place of a number. Otherwise the count is shown, for
        // example 12 becomes "12".
        if (item.getDiscunum() == 0) {
            helper.setText(R.id.discunum, "评论");
        } else {
            helper.setText(R.id.discunum, item.getDiscunum() + "");
        }
        TextView goodNameView = helper.getView(R.id.good_name_view);

        if (TextUtils.isEmpty(item.getGoodname())) {
            goodNameView.setVisibility(View.GONE);
        }else {
            goodNameView.setVisibility(View.VISIBLE);
            // The note is appended in parentheses when present. For example, goodname "Apple" with
            // goodbak "red" shows "Apple(red)".
            String goodname = item.getGoodname();
            String goodbak = item.getGoodbak();

            if (!TextUtils.isEmpty(goodbak)) {
                goodname += "(" + goodbak + ")";
            }
            goodNameView.setText(goodname);
        }

        //公告正文
        ShowAllTextView advercontent = helper.getView(R.id.advercontent);
        // Reset to 5 on every bind, because a recycled view may still be expanded to 100 lines
        // from an earlier item.
        advercontent.setMaxShowLines(5);
        if (!TextUtils.isEmpty(item.getAdvercontent())){
            advercontent.setMyText(item.getAdvercontent());
            advercontent.setVisibility(View.VISIBLE);
        }else {
            advercontent.setVisibility(View.GONE);
        }
        // The "show all" span toggles between 5 and 100 lines. The text is set again after each
        // change so the view re-renders with the new limit.
        advercontent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                if (advercontent.getMaxShowLines() == 5) {
                    advercontent.setMaxShowLines(100);
                    advercontent.setMyText(item.getAdvercontent());
                } else {
                    advercontent.setMaxShowLines(5);
                    advercontent.setMyText(item.getAdvercontent());
                }
            }
        });


        //1 图片  2 视频
        String imageString = item.getAdverimglist();
        String videoString = item.getAdvervod();
        String videoImgString = item.getAdvervodimg();

        RelativeLayout videoLayout = helper.getView(R.id.video_layout);
        ImageView videoView = helper.getView(R.id.video_view);
        ImageView imageView0 = helper.getView(R.id.adver_img_0);

        RecyclerView imageRecyclerView = helper.getView(R.id.item_rv_view);

        // 1 means images and 2 means video. Any other value hides all three media views.
        int advclass = item.getAdverclass();

        switch (advclass) {

            case 1:
                if (!TextUtils.isEmpty(imageString)) {
                    // The comma-separated URLs are split. For example, "a.jpg,b.jpg" gives two
                    // entries and uses the grid, while "a.jpg" gives one and uses imageView0.
                    // Trailing empty pieces are dropped by String.split.
                    String[] images = imageString.split(",");

                    List<String> imageList = new ArrayList<>();

                    for (int i = 0; i < images.length; i++) {
                        imageList.add(images[i]);
                    }
                    if (imageList.size() == 1) {
                        imageRecyclerView.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.GONE);
                        imageView0.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.qsy).into(imageView0);
                        imageView0.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                                intent.putExtra("currentPosition", 0);
                                // The cast holds because imageList was created as an ArrayList.
                                // The whole list goes to the viewer, opening at index 0.
                                intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        imageRecyclerView.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);
                        imageView0.setVisibility(View.GONE);
                        // A new three-column layout manager and a new AdvImageAdapter are created
                        // on every bind of this row.
                        imageRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        AdvImageAdapter imageAdapter = new AdvImageAdapter(R.layout.item_adv_image, null);
                        imageRecyclerView.setAdapter(imageAdapter);
                        imageAdapter.setNewData(imageList);
                        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(mContext, PhotoViewActivity.class);
                                // The tapped image's index tells PhotoViewActivity where to start
                                // in the full list.
                                intent.putExtra("currentPosition", position);
                                intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    imageRecyclerView.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);
                    imageView0.setVisibility(View.GONE);
                }
                break;
            case 2:
                imageRecyclerView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                imageView0.setVisibility(View.GONE);
                // Only the cover image is loaded here. The video URL and the post id, as a string,
                // are passed to VideoPlayerActivity on tap.
                Glide.with(mContext).load(videoImgString).error(R.mipmap.qsy).into(videoView);
                videoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("videoUrl", videoString);
                        intent.putExtra("advId", item.getId() + "");
                        mContext.startActivity(intent);
                    }
                });
                break;
            // Any adverclass other than 1 or 2 hides the grid, the single image and the video
            // layout.
            default:
                imageRecyclerView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                imageView0.setVisibility(View.GONE);
                break;
        }
    }
}
