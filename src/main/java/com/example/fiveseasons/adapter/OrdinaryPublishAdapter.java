/*
 * Binds one published advert entry per row: the poster's avatar and name, upload time, VIP-only
 * controls, goods and role labels, comment count, collapsible body text and a media area. The
 * entry's adverclass picks the media. A value of 1 shows one large image or a three-column grid of
 * images, and tapping an image opens PhotoViewActivity with the full list and the tapped index. A
 * value of 2 shows a video cover that opens VideoPlayerActivity. The open or closed state of the
 * operation panel is kept on the entry through showBtn, so each bind restores it.
 */
package com.example.fiveseasons.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Rows are MyadverlistInfo.ResultBean.DataBean entries, and the caller supplies the row layout
 * resource.
 */
public class OrdinaryPublishAdapter extends BaseQuickAdapter<MyadverlistInfo.ResultBean.DataBean, BaseViewHolder> {

    public OrdinaryPublishAdapter(int layoutResId, @Nullable List<MyadverlistInfo.ResultBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final MyadverlistInfo.ResultBean.DataBean item) {

        // Taps on these child ids are reported to the hosting screen through the adapter's
        // item-child click listener, which handles actions such as delete, edit, timed publish,
        // share and comment.
        helper.addOnClickListener(R.id.operation_view);
        helper.addOnClickListener(R.id.delect_view);
        helper.addOnClickListener(R.id.edit_view);
        helper.addOnClickListener(R.id.set_publish_time);
        helper.addOnClickListener(R.id.automati_publish_view);
        helper.addOnClickListener(R.id.head_view);
        helper.addOnClickListener(R.id.share_layout);
        helper.addOnClickListener(R.id.comment_layout);

        final LinearLayout operationLayout=helper.getView(R.id.operation_layout);
        TextView textView=helper.getView(R.id.operation_view);
        // The toggle flips the entry's showBtn flag and the panel's visibility together. Keeping
        // the flag on the entry rather than on the view is what lets the rebind below restore the
        // panel's state.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!item.isShowBtn()) {
                    item.setShowBtn(true);
                    operationLayout.setVisibility(View.VISIBLE);
                }else{
                    item.setShowBtn(false);
                    // INVISIBLE keeps the panel's layout space, so the row height does not change
                    // when the panel is toggled.
                    operationLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        // This is reapplied on every bind because holders are recycled and would otherwise keep
        // the panel state of the entry they showed before.
        if(item.isShowBtn()){
            operationLayout.setVisibility(View.VISIBLE);
        }else{
            operationLayout.setVisibility(View.INVISIBLE);
        }
        ImageView headView=helper.getView(R.id.head_view);
        // A failed avatar load falls back to the bundled default avatar drawable.
        Glide.with(mContext).load(item.getWxheadimgurl()).error(R.mipmap.touxiang2).transform(new GlideRoundTransform(5)).into(headView);
        helper.setText(R.id.companyname,item.getComname());

        // The upload time is formatted by DateUtils.getStrTime8, followed by a fixed text suffix.
        helper.setText(R.id.adveruptime,DateUtils.getStrTime8(item.getUptime())+"发布");

        TextView publishTimeView=helper.getView(R.id.set_publish_time);
        TextView autoPublismView=helper.getView(R.id.automati_publish_view);
        ImageView isVipImageView=helper.getView(R.id.vip_image_view);
        // The timed-publish control, the auto-publish control and the VIP badge are shown only
        // when isvip is nonzero; for example, isvip 0 hides all three.
        if(item.getIsvip()==0){
            publishTimeView.setVisibility(View.GONE);
            autoPublismView.setVisibility(View.GONE);
            isVipImageView.setVisibility(View.GONE);
        }else{
            publishTimeView.setVisibility(View.VISIBLE);
            autoPublismView.setVisibility(View.VISIBLE);
            isVipImageView.setVisibility(View.VISIBLE);
        }
        TextView zzLable=helper.getView(R.id.good_name_view);
        if(TextUtils.isEmpty(item.getGoodname())) {
            zzLable.setVisibility(View.GONE);
        }else{
            zzLable.setVisibility(View.VISIBLE);
            String labelName=item.getGoodname();
            String labelBak=item.getGoodbak();
            // A goodname of "A" with goodbak "B" gives "A(B)"; an empty goodbak leaves just "A".
            if(!TextUtils.isEmpty(labelBak)){
                labelName=labelName+"("+labelBak+")";
            }
            zzLable.setText(labelName);
        }
       TextView labelView1=helper.getView(R.id.label_view_1);
       TextView labelView2=helper.getView(R.id.label_view_2);
       TextView labelLable3=helper.getView(R.id.label_view_3);
       // Label 1 always shows the role name. Labels 2 and 3 only change visibility, depending on
       // whether comindustry1 and comindustry2 are nonzero, and their text is not set here.
       labelView1.setText(item.getComrolename());
       if(item.getComindustry1()==0){
           labelView2.setVisibility(View.GONE);
       }else{
           labelView2.setVisibility(View.VISIBLE);
       }
        if(item.getComindustry2()==0){
            labelLable3.setVisibility(View.GONE);
        }else{
            labelLable3.setVisibility(View.VISIBLE);
        }
        // A count of 0 shows a fixed label instead of "0"; a count of 12 shows "12".
        if(item.getDiscunum()==0){
            helper.setText(R.id.discunum,"评论");
        }else{
            helper.setText(R.id.discunum,item.getDiscunum()+"");
        }

        final ShowAllTextView advercontent=helper.getView(R.id.advercontent);
        // The limit is reset to 5 lines on each bind, so a recycled view that was expanded for
        // another entry starts collapsed.
        advercontent.setMaxShowLines(5);
        if(!TextUtils.isEmpty(item.getAdvercontent())) {
            advercontent.setMyText(item.getAdvercontent());
            advercontent.setVisibility(View.VISIBLE);
        }else{
            advercontent.setVisibility(View.GONE);
        }
        advercontent.setOnAllSpanClickListener(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View view) {
                // The current line limit serves as the state. A limit of 5 means collapsed, so a
                // tap expands the text to 100 lines; any other value collapses it back to 5.
                if(advercontent.getMaxShowLines()==5){
                    advercontent.setMaxShowLines(100);
                    advercontent.setMyText(item.getAdvercontent());
                }else {
                    advercontent.setMaxShowLines(5);
                    advercontent.setMyText(item.getAdvercontent());
                }
            }
        });


        String adverImageStr=item.getAdverimglist();
        final String adverVideoStr=item.getAdvervod();
        String indexImage=item.getAdvervodimg();
        RelativeLayout videoLayout=helper.getView(R.id.video_layout);
        ImageView videoView=helper.getView(R.id.video_view);
        ImageView advImageView=helper.getView(R.id.adver_img_0);
        RecyclerView recyclerView=helper.getView(R.id.item_rv_view);
        // The whole media area is hidden when there are neither images nor a video cover. The
        // adverclass branches below then narrow visibility, and for any other adverclass these
        // settings stand.
        if(TextUtils.isEmpty(adverImageStr) &&TextUtils.isEmpty(indexImage)){
            videoLayout.setVisibility(View.GONE);
            advImageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }else {
            videoLayout.setVisibility(View.VISIBLE);
            advImageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        int adverClass=item.getAdverclass();
        if(adverClass==1) {
            final String[] adverImageArr;
            // An empty string becomes a zero-length array here, because "".split(",") would return
            // one empty element.
            if(TextUtils.isEmpty(adverImageStr)){
                adverImageArr=new String[0];
            }else{
                adverImageArr = adverImageStr.split(",");
            }
            final List<String> imageList=new ArrayList<>();
            for (int i=0;i<adverImageArr.length;i++){
                imageList.add(adverImageArr[i]);
            }
            // Exactly one image gets the single large view. Zero or several images go to the grid,
            // so "a,b" gives a grid of 2 items.
            if(imageList.size()==1) {
                recyclerView.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);
                advImageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(imageList.get(0)).error(R.mipmap.qsy).into(advImageView);
                advImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        intent.putExtra("currentPosition",0);
                        // The cast holds because imageList was created as an ArrayList.
                        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                        mContext.startActivity(intent);
                    }
                });
            }else {
                recyclerView.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                advImageView.setVisibility(View.GONE);

                // A new three-column layout manager and adapter are built on each bind, so 5
                // images lay out as rows of 3 and 2.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                final AdvImageAdapter advImageAdapter = new AdvImageAdapter(R.layout.item_adv_image, null);
                recyclerView.setAdapter(advImageAdapter);
                advImageAdapter.setNewData(imageList);
                advImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, PhotoViewActivity.class);
                        // The grid position equals the index in imageList, because the grid
                        // adapter was fed that same list.
                        intent.putExtra("currentPosition",position);
                        intent.putStringArrayListExtra("dataBean", (ArrayList<String>) imageList);
                        mContext.startActivity(intent);
                    }
                });
            }
        }else if(adverClass==2){
            // The video layout is shown for adverclass 2 even if the earlier check hid it, and a
            // failed cover load shows the error drawable.
            recyclerView.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
            advImageView.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(indexImage)
                    .error(R.mipmap.qsy)
                    .into(videoView);
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl",adverVideoStr);
                    // The entry id is passed as a String extra.
                    intent.putExtra("advId",item.getId()+"");
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
