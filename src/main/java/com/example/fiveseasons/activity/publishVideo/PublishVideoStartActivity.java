/*
 * Lists the server's sample videos in a horizontal strip, plays the selected one, and leads into
 * recording. The static mIndex, read from the intent's "index" extra, is shared by the strip
 * highlight, the player title and the recording bundle. Tapping an item moves it and rebinds the
 * list. The record button first fetches user info, then the VIP types, to pick a maximum shot
 * length, then opens TCVideoRecordActivity with the chosen sample and closes this screen.
 */
package com.example.fiveseasons.activity.publishVideo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.txVideo.videorecord.TCVideoRecordActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.ReleatempsInfo;
import com.example.fiveseasons.newEntity.Userinfo;
import com.example.fiveseasons.newEntity.VipTypeInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.GlideRoundTransform;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布视频 先查看示例视频
 */
public class PublishVideoStartActivity extends AppActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.jz_video)
    JzvdStd videoPlayer;

    @BindView(R.id.back_btn)
    ImageView backView;
    @BindView(R.id.go_video_btn)
    Button goVideoBtn;

    @BindView(R.id.title_view)
    TextView titleView;

    private ImageAdapter mAdapter;

    private List<ReleatempsInfo.ResultBean> mDataList = new ArrayList<>();

    /**
     * Static, so ImageAdapter reads it directly and every instance of this screen shares one
     * value.
     */
    public static int mIndex = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_video_start;
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback once the screen is left, including the jump to the
        // recorder.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras() must not be null. An index past the samples the server returns plays none.
        mIndex = getIntent().getExtras().getInt("index", 0);

        initView();
        setListener();

        releatemps();

        // 1 * 60 * 1000 = 60000 ms, set on the shared recording config. viptype also sends its own
        // duration in the bundle.
        UGCKitRecordConfig.getInstance().mMaxDuration = 1 * 60 * 1000;//拍摄的最大时长
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvView.setLayoutManager(layoutManager);
        // The adapter starts with no data; releatemps fills it once the server answers.
        mAdapter = new ImageAdapter(R.layout.item_publish_video_start, null);
        rvView.setAdapter(mAdapter);

        backView.setOnClickListener(onClickListener);
        goVideoBtn.setOnClickListener(onClickListener);

        rvView.scrollToPosition(mIndex);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mIndex = position;
                // Resetting the same list rebinds every row, so the overlay moves to the new
                // mIndex.
                mAdapter.setNewData(mDataList);
                rvView.scrollToPosition(mIndex);

                titleView.setText("\'" + mDataList.get(mIndex).getTempname() + "\' 优秀样例");
                videoPlayer.setUp(mDataList.get(position).getTempvod(), "");
                videoPlayer.startVideo();
            }
        });
    }

    public class ImageAdapter extends BaseQuickAdapter<ReleatempsInfo.ResultBean, BaseViewHolder> {

        public ImageAdapter(int layoutResId, List<ReleatempsInfo.ResultBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReleatempsInfo.ResultBean item) {
            ImageView imageView = helper.getView(R.id.image_view);
            ImageView image_view_other = helper.getView(R.id.image_view_other);

            TextView titleView = helper.getView(R.id.title_view);
            titleView.setText(item.getTempname());

            Glide.with(mContext)
                    .load(item.getTempvodimg())
                    .error(R.mipmap.share_nyq)
                    .transform(new GlideRoundTransform(8))
                    .into(imageView);

            // The overlay is hidden on the selected row and shown on all the others. For example,
            // with mIndex 2 only row 2 appears uncovered.
            if (mIndex == helper.getPosition()) {
                image_view_other.setVisibility(View.GONE);
            } else {
                image_view_other.setVisibility(View.VISIBLE);
            }
        }
    }

    private void releatemps(){
        ContentV1Api.releatemps(mContext,
                1,
                new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String res, String msg) {
                        DataBean dataBean = JSONObject.parseObject(res, DataBean.class);
                        if (dataBean.getError() == 0) {
                            ReleatempsInfo releatempsInfo = JSONObject.parseObject(res, ReleatempsInfo.class);
                            // The list is only appended to and is loaded once from init. An empty
                            // result or an index past its end plays nothing.
                            mDataList.addAll(releatempsInfo.getResult());
                            // The title and player below are set only when mIndex falls inside the
                            // list just loaded.
                            mAdapter.setNewData(mDataList);

                            if (mIndex >= 0 && mIndex < mDataList.size()) {
                                titleView.setText("\'" + mDataList.get(mIndex).getTempname() + "\' 优秀样例");
                                videoPlayer.setUp(mDataList.get(mIndex).getTempvod(), "");
                                videoPlayer.startVideo();
                            }
                            Jzvd.setVideoImageDisplayType(2);
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        return null;
                    }
                });
    }

    private void getUserInfo(){
        ContentV1Api.userinfo(mContext,
                new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String res, String msg) {
                        DataBean dataBean = JSONObject.parseObject(res, DataBean.class);
                        if (dataBean.getError() == 0) {
                            Userinfo userinfo = JSONObject.parseObject(res, Userinfo.class);

                            // The user's isvip value selects the shot-length rule in viptype.
                            viptype(userinfo.getResult().getIsvip());

                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        return null;
                    }
                });
    }

    private void viptype(int vipType){
        ContentV1Api.viptype(mContext,
                new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String res, String msg) {
                        DataBean dataBean = JSONObject.parseObject(res, DataBean.class);
                        if (dataBean.getError() == 0) {
                            VipTypeInfo vipTypeInfo = JSONObject.parseObject(res, VipTypeInfo.class);
                            Bundle bundle = new Bundle();

                            // Type 0, and any value outside 1–3, keeps 15 * 1000 = 15000 ms. Types
                            // 1, 2 and 3 use the shottime at indexes 0, 1 and 2 of the VIP list,
                            // so type 2 reads entry 1. The list must have that many entries, or
                            // get throws.
                            int shotTime = 15 * 1000;
                            switch (vipType) {//当前会员类型
                                case 0:
                                    shotTime = 15 * 1000;
                                    break;
                                case 1:
                                    shotTime = vipTypeInfo.getResult().get(0).getShottime();
                                    break;
                                case 2:
                                    shotTime = vipTypeInfo.getResult().get(1).getShottime();
                                    break;
                                case 3:
                                    shotTime = vipTypeInfo.getResult().get(2).getShottime();
                                    break;
                            }

                            if (mIndex < 0 || mIndex >= mDataList.size()) {
                                shortToast("示例视频尚未加载");
                                return null;
                            }
                            bundle.putInt("index", mIndex);
                            // mDataList must hold the selected item, so tapping record before the
                            // samples have loaded shows a message. The cast needs ResultBean to be
                            // Serializable.
                            bundle.putSerializable("info", (Serializable) mDataList.get(mIndex));
                            // The shot time is in milliseconds, like the 15000 default.
                            bundle.putInt("record_config_max_duration", shotTime);//拍摄的最大时长
                            goActivity(TCVideoRecordActivity.class, bundle);
                            // Finishing here means that backing out of the recorder does not
                            // return to this screen.
                            finish();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        return null;
                    }
                });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_btn:
                    finish();
                    break;
                case R.id.go_video_btn:
                    if (!ButtonUtils.isFastDoubleClick2(R.id.go_video_btn)) {
                        // Starts the userinfo → viptype chain; recording opens only when both
                        // calls succeed.
                        getUserInfo();
                    }
                    break;
            }
        }
    };
}
