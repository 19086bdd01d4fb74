/*
 * Publishes a new casual video post or edits an existing one. In new-post mode it starts uploading
 * the video named in the intent extras, and the upload callback stores the remote cover and video
 * paths. In edit mode, set by a nonzero advId extra, it loads the existing post from the server
 * and fills the form. The location (mAddress, mX, mY) is first taken from MainActivity's last
 * known location, then may be replaced by the loaded post or by a pick returned from the map
 * screen. Saving is refused until a video path exists; otherwise the form goes to
 * ContentV1Api.releases and the screen closes on success.
 */
package com.example.fiveseasons.activity.publishVideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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

public class PublishCasualActivity extends AppActivity {
    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.address_iamge)
    ImageView addressIamge;
    @BindView(R.id.advercontent_view)
    EditText advercontentView;
    @BindView(R.id.save_btn)
    Button saveBtn;

    private String mAddress;
    /**
     * mX holds the latitude and mY the longitude, both as decimal strings; they stay null until a
     * location is known, picked or loaded from an edited ad.
     */
    private String mX;
    private String mY;

    /**
     * Remote cover and video paths, set either by the upload callback or by the loaded post; while
     * mVideoPath is empty, both saving and playback are refused with a toast.
     */
    private String mCoverPath;
    private String mVideoPath;

    /**
     * A nonzero value means an existing post with this id is being edited; 0 means a new post.
     */
    private int mAdvId =0;
    private AdvershowInfo mAdvershowInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_casual;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        setTopTitle("随手拍", true);
        setFinishBtn();
        setTopBlackBg(true);

        // Runs before the location prefill below, but in edit mode the server reply arrives later
        // and overwrites that prefill with the post's own location.
        getIntentValue();

        saveBtn.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
        videoCoverView.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);

        // Prefills the location only when a last known location exists; the coordinates become
        // strings by concatenation, so a latitude of 31.25 is stored as "31.25".
        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude()+"";
            mY = MainActivity.mAMapLocation.getLongitude()+"";
            addressView.setText(mAddress);
        }

    }

    /**
     * Checks only that the video has finished uploading; the text, address and coordinates may
     * still be empty or null when sent.
     */
    private void addAdver(){
        if (TextUtils.isEmpty(mVideoPath)){
            shortToast("请上传广告视频");
            return;
        }

        // Sends the coordinates as mY then mX, that is longitude before latitude; the text is read
        // from the edit field at the moment of saving.
        ContentV1Api.releases(mContext, mAdvId, 2, 1, "",mVideoPath,mCoverPath, advercontentView.getText().toString(), "", "", "", "", mAddress, mY, mX, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String message) {
                DataBean base = JSONObject.parseObject(data, DataBean.class);
                if(base.getError()==0){
                    shortToast("发布成功");
                    // Only a new post opens OrdinaryPublishActivity before finishing; an edit
                    // simply finishes.
                    if (mAdvId==0)goActivity(OrdinaryPublishActivity.class);
                    finish();
                }else {
                    shortToast(base.getMsg());
                }
                closeDialog();
                return null;
            }
        });
    }

    /**
     * Picks the mode from the advId extra, which defaults to 0 when absent; edit mode skips the
     * upload entirely and reuses the post's stored paths.
     */
    private void getIntentValue() {
        mAdvId = getIntent().getExtras().getInt("advId",0);
        if (mAdvId != 0){
            advershow();
        }else {
            String coverPath = getIntent().getExtras().getString("coverPath");
            String videoPath = getIntent().getExtras().getString("videoPath");
            String signature = getIntent().getExtras().getString("signature");
            Double endTime = getIntent().getExtras().getDouble("endTime");
            // Shows a frame of the local video as the preview, falling back to the qunongt image
            // if it cannot load.
            Glide.with(mContext).load(videoPath).error(R.mipmap.qunongt).into(videoCoverView);
            // The upload helper is given the progress bar and the save button; its callback is the
            // only place a new post gets the mVideoPath that addAdver and the preview click
            // require.
            new UploadVideoUtil(mContext, progressbar, saveBtn, new UploadVideoUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int id, String coverImg, String imgs) {
                    mCoverPath = coverImg;
                    mVideoPath = imgs;
                }
            }).startPublish(videoPath, coverPath, signature);
        }
    }

    /**
     * Loads the post being edited; if the reply carries an error code, only a toast is shown and
     * the fields keep their prefilled values.
     */
    private void advershow() {
        ContentV1Api.advershow(mContext, mAdvId, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String message) {
                DataBean base = JSONObject.parseObject(data, DataBean.class);
                if(base.getError()==0){
                    mAdvershowInfo = JSONObject.parseObject(data, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    mCoverPath = mAdvershowInfo.getResult().getAdvervodimg();
                    mVideoPath = mAdvershowInfo.getResult().getAdvervod();
                    Glide.with((Activity) mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);
                    advercontentView.setText(mAdvershowInfo.getResult().getAdvercontent());
                }else {
                    shortToast(base.getMsg());
                }
                return null;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the map picker opened from the address click; if data is null, for
        // example because the user backed out, the current location is kept.
        if (requestCode == 2 && null != data) {
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.address_view://选择地址
                    // With no last known location, the user is sent to the system location
                    // settings instead; onActivityResult does not read the result of request 887.
                    if (MainActivity.mAMapLocation == null){
                        shortToast("请开启定位,获取位置信息");
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 887);
                        return;
                    }
                    Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
                    startActivityForResult(intent, 2);
                    break;
                case R.id.video_cover_view://播放视频
                    // Playback waits for the upload callback, because the player is given
                    // mVideoPath, the remote video path.
                    if (TextUtils.isEmpty(mVideoPath)){
                        shortToast("视频正在上传");
                        return;
                    }
                    Intent intent2 = new Intent(mContext, VideoPlayerActivity.class);
                    intent2.putExtra("videoUrl", mVideoPath);
                    mContext.startActivity(intent2);
                    break;
                case R.id.save_btn:
                    // Submits only when isFastDoubleClick2 does not report a rapid repeat tap on
                    // this button.
                    if(!ButtonUtils.isFastDoubleClick2(R.id.save_btn)){
                        addAdver();
                    }
                    break;
                default:break;
            }
        }
    };
}
