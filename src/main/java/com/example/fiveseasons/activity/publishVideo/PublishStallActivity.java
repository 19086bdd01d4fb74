/*
 * Lets the user publish a new stall-showcase video ad, or edit an existing one, with a cover,
 * descriptive text and a location. When the intent carries a nonzero "advId", the existing ad is
 * fetched and its fields fill the form. Otherwise the just-recorded video is previewed and handed
 * to UploadVideoUtil, whose callback later stores the uploaded cover and video paths. The address
 * fields are shared by three writers: the location prefill, the edit load and the map-picker
 * result, and the latest write wins. Saving sends everything to ContentV1Api.releases with the
 * same advId.
 */
package com.example.fiveseasons.activity.publishVideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.VideoPlayerActivity;
import com.example.fiveseasons.activity.home.GdMapOptActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.AdvershowInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.UploadVideoUtil;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 档口实力
 */
public class PublishStallActivity extends AppActivity {
    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;//视频封面

    /**
     * Passed to UploadVideoUtil, which uses it to show upload progress.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.address_view)
    TextView addressView;//地址
    @BindView(R.id.address_iamge)
    ImageView addressIamge;//地址小图标

    @BindView(R.id.advercontent_view)
    EditText advercontentView;//档口信息

    /**
     * Also handed to UploadVideoUtil along with the progress bar; clicks on it are guarded against
     * fast repeats.
     */
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Stays empty until the upload callback or the edit load sets it. While it is empty, saving is
     * refused and tapping the cover only shows an "uploading" toast.
     */
    private String mVideoPath;
    private String mCoverPath;

    private String mAddress;
    /**
     * mX always holds the latitude and mY the longitude, in the prefill, the map result and the
     * edit load alike.
     */
    private String mX;
    private String mY;

    private int mAdvId = 0;//0不需要填充数据  提交数据，非0需要填充数据
    private AdvershowInfo mAdvershowInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_stall;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setTopTitle("档口实力",true);
        setFinishBtn();
        setTopBlackBg(true);

        // Must run before the prefill below so that mAdvId is known. In edit mode the ad's own
        // address arrives later through the callback.
        getIntentValue();

        // The address is prefilled only when MainActivity already has a location fix. Without one,
        // the address fields stay null until the user picks a place on the map or an edited ad's
        // own address loads.
        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude() + "";
            mY = MainActivity.mAMapLocation.getLongitude() + "";
            addressView.setText(mAddress);
        }


        addressView.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        videoCoverView.setOnClickListener(onClickListener);
    }

    //档口实力曝光
    private void addAdver(){
        // The video is the only required field. Empty text and a null cover or address are sent as
        // they are.
        if (TextUtils.isEmpty(mVideoPath)) {
            shortToast("请上传广告视频");
            return;
        }
        // Sends the ad id, the fixed values 2 and 3, then cover, text and address, and passes
        // longitude (mY) before latitude (mX).
        ContentV1Api.releases(mContext,
                mAdvId,
                2,
                3,
                "",
                mVideoPath,
                mCoverPath,
                advercontentView.getText().toString(),
                "",
                "",
                "",
                "",
                mAddress,
                mY,
                mX,
                new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String res, String msg) {
                        DataBean dataBean = JSONObject.parseObject(res, DataBean.class);
                        // An error code of 0 means success; any other code shows the server's
                        // message.
                        if (dataBean.getError() == 0) {
                            shortToast("发布成功");
                            //新发布时跳转到OrdinaryPublishActivity，修改时直接关闭
                            if (mAdvId == 0) {
                                goActivity(OrdinaryPublishActivity.class);
                            }
                            finish();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        // Runs on both branches, after the toast.
                        closeDialog();
                        return null;
                    }
                });
    }

    private void getIntentValue() {
        // getExtras() must not be null, or this line throws. A missing "advId" counts as 0, which
        // means a new publish.
        mAdvId = getIntent().getExtras().getInt("advId", 0);
        if (mAdvId != 0) {
            advershow();
        } else {
            String coverPath = getIntent().getExtras().getString("coverPath");
            String videoPath = getIntent().getExtras().getString("videoPath");
            String signature = getIntent().getExtras().getString("signature");
            double endTime = getIntent().getExtras().getDouble("endTime");

            // Glide draws a frame from the local video file as the cover preview and shows a
            // fallback image if loading fails.
            Glide.with(mContext)
                    .load(videoPath)
                    .error(R.mipmap.qunongt)
                    .into(videoCoverView);

            // The callback replaces both paths with the uploaded ones. Until it fires, mVideoPath
            // stays empty and save is blocked.
            UploadVideoUtil uploadVideoUtil = new UploadVideoUtil(mContext, progressbar, saveBtn, new UploadVideoUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int index, String coverPath, String videoPath) {
                    mCoverPath = coverPath;
                    mVideoPath = videoPath;
                }
            });
            // Starts uploading the local video and cover, using the signature from the intent.
            uploadVideoUtil.startPublish(videoPath, coverPath, signature);
        }
    }

    //广告预览
    private void advershow(){
        ContentV1Api.advershow(mContext,
                mAdvId,
                new StringCallbacks() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected List<String> onSure(String res, String msg) {
                        DataBean dataBean = JSONObject.parseObject(res, DataBean.class);
                        if (dataBean.getError() == 0) {
                            // The response is parsed twice: first as DataBean to check the error
                            // code, then as AdvershowInfo for the ad's fields.
                            mAdvershowInfo = JSONObject.parseObject(res, AdvershowInfo.class);
                            // The ad's own address and coordinates replace the current location prefilled in init.
                            mAddress = mAdvershowInfo.getResult().getAddress();
                            mX = mAdvershowInfo.getResult().getAddressx();
                            mY = mAdvershowInfo.getResult().getAddressy();
                            addressView.setText(mAddress);
                            // In edit mode the server's existing cover and video are kept, so
                            // saving without a new upload sends them back unchanged.
                            mCoverPath = mAdvershowInfo.getResult().getAdvervodimg();
                            mVideoPath = mAdvershowInfo.getResult().getAdvervod();

                            // The cast requires mContext to be an Activity.
                            Glide.with((Activity) mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);

                            advercontentView.setText(mAdvershowInfo.getResult().getAdvercontent());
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
                case R.id.save_btn:
                    // isFastDoubleClick2, keyed by the button id, drops rapid repeat taps so that
                    // the ad is not submitted twice.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        addAdver();
                    }
                    break;
                case R.id.address_view:
                    // Without a location fix, the system location settings open under request 887.
                    // onActivityResult ignores that code, so the address stays unchanged. With a
                    // fix, the map picker opens under request 2.
                    if (MainActivity.mAMapLocation == null) {
                        shortToast("请开启定位,获取位置信息");
                        Intent settingIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        startActivityForResult(settingIntent, 887);
                    } else {
                        Intent mapIntent = new Intent(App.instance(), GdMapOptActivity.class);
                        startActivityForResult(mapIntent, 2);
                    }
                    break;
                case R.id.video_cover_view:
                    if (TextUtils.isEmpty(mVideoPath)) {
                        shortToast("视频正在上传");
                    } else {
                        Intent videoIntent = new Intent(mContext, VideoPlayerActivity.class);
                        videoIntent.putExtra("videoUrl", mVideoPath);
                        mContext.startActivity(videoIntent);
                    }
                    break;
            }
        }
    };

    //获取地址回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map picker's request 2 is handled. A null intent, as on cancel, keeps the
        // current address.
        if (requestCode == 2) {
            if (data != null) {
                mAddress = data.getStringExtra("address");
                mX = data.getStringExtra("latitude");
                mY = data.getStringExtra("longitude");
                addressView.setText(mAddress);
                // Shows the located-state icon, the same one set by the prefill.
                addressIamge.setBackgroundResource(R.mipmap.dw1);
            }
        }
    }
}
