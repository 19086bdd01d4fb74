/*
 * Binds one saved supply-and-demand post per row: poster avatar, company name, role and industry
 * labels, VIP badge, goods name, collapsible post text, and either images or a video cover. Taps
 * on the avatar, contact, like, share and remove views are only registered here, so
 * BaseQuickAdapter routes them to whatever item-child click listener the owning screen sets. Image
 * taps open PhotoViewActivity with the whole URL list and the tapped index, and a video tap opens
 * VideoPlayerActivity. Each if/else and switch branch sets the visibility of the views it toggles,
 * so a recycled row never keeps a previous post's layout.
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
import com.example.fiveseasons.entity.GiveUpInfo;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.example.fiveseasons.view.ShowAllSpan;
import com.example.fiveseasons.view.ShowAllTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看收藏的供求信息
 */
public class GiveUpInfoAdapter extends BaseQuickAdapter<GiveUpInfo.ResultBean.DataBean, BaseViewHolder> {

    /**
     * The layout id is inflated for every row, and the list becomes the adapter's backing data.
     */
    public GiveUpInfoAdapter(int layoutResId, List<GiveUpInfo.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this each time a row is bound, including when a recycled holder is
     * reused for a different post, so every view state is reset from item here.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final GiveUpInfo.ResultBean.DataBean item) {

        //头像
        ImageView headView = helper.getView(R.id.head_view);
        // Glide loads the avatar with 5-radius rounded corners and shows the default avatar
        // resource if the load fails.
        Glide.with(mContext)
                .load(item.getWxheadimgurl())
                .error(R.mipmap.touxiang2)
                .transform(new GlideRoundTransform(5))
                .into(headView);

        helper.setText(R.id.companyname, item.getComname());//公司名称
        // These ids only get click routing here; the handling lives in the adapter's item-child
        // click listener, which receives this row's position.
        helper.addOnClickListener(R.id.head_view);//头像
        helper.addOnClickListener(R.id.comtel_layout);//联系人
        helper.addOnClickListener(R.id.dz_view);//点赞
        helper.addOnClickListener(R.id.share_view);//分享
        helper.addOnClickListener(R.id.delect_view);//移除出关注列表

        TextView labelView1 = helper.getView(R.id.label_view_1);
        TextView labelView2 = helper.getView(R.id.label_view_2);
        TextView labelView3 = helper.getView(R.id.label_view_3);
        TextView vipTextView = helper.getView(R.id.vip_text_view);
        ImageView vipImageView = helper.getView(R.id.vip_image_view);

        // Any non-zero isvip value counts as a member and shows the badge.
        if (item.getIsvip() != 0) {//是否为会员
            vipImageView.setVisibility(View.VISIBLE);
        } else {
            vipImageView.setVisibility(View.GONE);
        }

        labelView1.setText(item.getComrolename());//角色名称标签
        // Only visibility depends on the industry codes: 0 hides the label and any other value
        // shows it. This method sets no text on labels 2 and 3.
        if (item.getComindustry1() == 0) {//行业标签1
            labelView2.setVisibility(View.GONE);
        } else {
            labelView2.setVisibility(View.VISIBLE);
        }

        if (item.getComindustry2() == 0) {//行业标签2
            labelView3.setVisibility(View.GONE);
        } else {
            labelView3.setVisibility(View.VISIBLE);
        }

        TextView ownTypeView = helper.getView(R.id.owner_type_view);
        // The owner type label is hidden for every row in this list.
        ownTypeView.setVisibility(View.GONE);

        TextView goodNameView = helper.getView(R.id.good_name_view);
        if (TextUtils.isEmpty(item.getGoodname())) {
            goodNameView.setVisibility(View.GONE);
        } else {
            goodNameView.setVisibility(View.VISIBLE);
            String name = item.getGoodname();
            String brand = item.getGoodbak();
            // The note is appended in brackets when present, e.g. name Apples with note Fuji shows
            // Apples(Fuji).
            if (!TextUtils.isEmpty(brand)) {
                name = name + "(" + brand + ")";
            }
            goodNameView.setText(name);
        }

        final ShowAllTextView advercontent = helper.getView(R.id.advercontent);//供求信息
        // Reset to 5 lines on every bind so a row that was expanded for another post starts
        // collapsed.
        advercontent.setMaxShowLines(5);
        if (!TextUtils.isEmpty(item.getAdvercontent())) {
            advercontent.setMyText(item.getAdvercontent());
            advercontent.setVisibility(View.VISIBLE);
        } else {
            advercontent.setVisibility(View.GONE);
        }

        advercontent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                // The current line limit is the toggle state: 5 means collapsed, so it switches to
                // 100; any other value goes back to 5. The text is set again after each change so
                // the new limit takes effect.
                if (advercontent.getMaxShowLines() == 5) {//当前折叠，展开全文
                    advercontent.setMaxShowLines(100);
                    advercontent.setMyText(item.getAdvercontent());
                } else {//当前全文，折叠
                    advercontent.setMaxShowLines(5);
                    advercontent.setMyText(item.getAdvercontent());
                }
            }
        });

        final String adverimglist = item.getAdverimglist();//图片
        final String advervod = item.getAdvervod();
        String advervodimg = item.getAdvervodimg();

        RelativeLayout videoLayout = helper.getView(R.id.video_layout);
        ImageView videoView = helper.getView(R.id.video_view);
        ImageView advImg0 = helper.getView(R.id.adver_img_0);

        RecyclerView itemRecyclerView = helper.getView(R.id.item_rv_view);

        // Class 1 shows images and 2 shows a video. Any other value hides the three media views.
        int adverclass = item.getAdverclass();
        switch (adverclass) {
            case 1://1图片
                // The image field is a comma-separated URL list, e.g. a.jpg,b.jpg,c.jpg gives
                // three entries. An empty string splits into one empty entry and takes the
                // single-image path.
                String[] split = adverimglist.split(",");

                final List<String> imageList = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    imageList.add(split[i]);
                }

                // One image fills the large single view; two or more go to a three-column grid.
                if (imageList.size() == 1) {
                    itemRecyclerView.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);
                    advImg0.setVisibility(View.VISIBLE);

                    Glide.with(mContext)
                            .load(imageList.get(0))
                            .error(R.mipmap.qsy)
                            .into(advImg0);

                    advImg0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            intent.putExtra("currentPosition", 0);
                            // The cast holds because imageList was created as an ArrayList.
                            intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    itemRecyclerView.setVisibility(View.VISIBLE);
                    videoLayout.setVisibility(View.GONE);
                    advImg0.setVisibility(View.GONE);
                    // A new layout manager and AdvImageAdapter are built on every bind. They
                    // replace any left on the recycled holder, so the grid never shows another
                    // post's images.
                    itemRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    AdvImageAdapter imageAdapter = new AdvImageAdapter(R.layout.item_adv_image, null);
                    itemRecyclerView.setAdapter(imageAdapter);
                    imageAdapter.setNewData(imageList);
                    imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, PhotoViewActivity.class);
                            // The grid position is passed so the viewer opens on the tapped image.
                            intent.putExtra("currentPosition", position);
                            intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 2://视频
                itemRecyclerView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                advImg0.setVisibility(View.GONE);

                // The grid and the single image are hidden, and the video's own cover image is
                // shown in the video layout.
                Glide.with(mContext)
                        .load(advervodimg)
                        .error(R.mipmap.qsy)
                        .into(videoView);
                videoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("videoUrl", advervod);
                        // The favourite id is sent as a string by concatenating it with an empty
                        // string.
                        intent.putExtra("advId", item.getFavoritadverid() + "");
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                itemRecyclerView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                advImg0.setVisibility(View.GONE);
                break;
        }
    }
}
