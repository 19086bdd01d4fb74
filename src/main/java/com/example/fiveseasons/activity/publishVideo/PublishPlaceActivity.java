/*
 * Lets the user publish a new place-shot video ad or edit an existing one, made of a video, its
 * cover, a text and an address with coordinates. With no advId extra, it uploads the video passed
 * in the intent, and the upload callback fills the video and cover paths. With an advId, it loads
 * the stored ad, and the server reply fills every field. The address starts from MainActivity's
 * last location when there is one, and a map pick returned to onActivityResult can replace it.
 * Saving sends the shared fields through ContentV1Api.releases and closes the activity on success.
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

public class PublishPlaceActivity extends AppActivity {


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
    /**
     * Set by the upload callback or by advershow; until then they stay null, and addAdver refuses
     * to send without a video path.
     */
    private String mCoverPath;
    private String mVideoPath;
    private String mAddress;
    /**
     * mX holds latitude and mY holds longitude, both as strings, whether they come from the
     * location prefill, the map picker or the loaded ad.
     */
    private String mX;
    private String mY;
    /**
     * Zero marks a new ad; any other value is the id of the ad being edited, which advershow loads
     * and releases sends back.
     */
    private int mAdvId=0;
    private AdvershowInfo mAdvershowInfo;


    @Override
    protected void init(Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        setTopTitle("产地实拍", true);
        setFinishBtn();
        setTopBlackBg(true);
        // getIntent().getExtras() is dereferenced directly, so the activity must be started with
        // extras or it crashes here.
        getIntentValue();

        saveBtn.setOnClickListener(onClickListener);
        videoCoverView.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);

        // Prefills the address from the last location held by MainActivity. Without it, the
        // address stays empty until the user picks one on the map or an edited ad's own address
        // loads.
        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude()+"";
            mY = MainActivity.mAMapLocation.getLongitude()+"";
            addressView.setText(mAddress);
        }
    }


    private void addAdver() {
        // The video path is empty until the upload reports back or the edited ad loads, so an
        // early tap only shows a toast.
        if (TextUtils.isEmpty(mVideoPath)) {
            shortToast("请上传广告视频");
            return;
        }

        // Arguments go in a fixed order, so longitude (mY) is passed before latitude (mX) here.
        ContentV1Api.releases(mContext,mAdvId, 2, 4, "", mVideoPath, mCoverPath,
                advercontentView.getText().toString(), "","",
                "", "", mAddress, mY, mX, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String data, String error) {
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        // An error code of 0 means success; any other code shows the server
                        // message and keeps the activity open.
                        if (dataBean.getError() == 0) {
                            shortToast("发布成功");
                            // Only a newly published ad opens OrdinaryPublishActivity; an edited
                            // ad just closes back to its caller.
                            if(mAdvId==0){
                                goActivity(OrdinaryPublishActivity.class);
                            }
                            finish();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        // Runs on both branches, so the dialog closes whether the publish
                        // succeeded or failed.
                        closeDialog();
                        return null;
                    }
                });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save_btn:
                    // Repeated fast taps on the save button are dropped, so one burst of taps
                    // sends only one publish request.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                        addAdver();
                    }
                    break;
                case R.id.video_cover_view:
                    // Playback needs the video path that the upload returns, so before that the
                    // tap only reports that the upload is running.
                    if (TextUtils.isEmpty(mVideoPath)) {
                        shortToast("视频正在上传");
                        return;
                    }
                    Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl",mVideoPath);
                    mContext.startActivity(intent);
                    break;
                case R.id.address_view:
                    // Without a stored location, this opens the system location settings with code
                    // 887, a result onActivityResult ignores; otherwise it opens the map picker
                    // with code 2.
                    if (MainActivity.mAMapLocation == null) {
                        shortToast("请开启定位,获取位置信息");
                        Intent locationIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                        startActivityForResult(locationIntent, 887);
                    } else {
                        Intent intent1 = new Intent(App.instance(), GdMapOptActivity.class);
                        startActivityForResult(intent1, 2);
                    }
                    break;

            }
        }
    };

    private void getIntentValue() {
        // A missing advId extra reads as 0, which starts the new-ad upload path.
        mAdvId = getIntent().getExtras().getInt("advId",0);
        if(mAdvId!=0){
            advershow();
        }else{
            String coverPath = getIntent().getExtras().getString("coverPath");
            String videoPath = getIntent().getExtras().getString("videoPath");
            String signature = getIntent().getExtras().getString("signature");
            Double endTime = Double.valueOf(getIntent().getExtras().getDouble("endTime"));
            // Glide previews the local video file as the cover, and qunongt is shown if the
            // preview fails.
            Glide.with(mContext).load(videoPath).error(R.mipmap.qunongt).into(videoCoverView);
            // The uploader is given the progress bar and the save button, and it is started with
            // the video, cover and signature; the callback stores the paths it returns, which
            // addAdver later sends.
            new UploadVideoUtil(mContext, progressbar, saveBtn, new UploadVideoUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int code, String coverPath, String videoPath) {
                    mCoverPath = coverPath;
                    mVideoPath = videoPath;
                }
            }).startPublish(videoPath, coverPath, signature);
        }

    }
    private void advershow() {
        ContentV1Api.advershow(mContext,mAdvId, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String error) {
                // The reply is first read as a generic DataBean to check its error code before it
                // is mapped into the full AdvershowInfo.
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(data, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    // Taking the ad's existing cover and video paths lets an edit be saved without
                    // uploading again.
                    mCoverPath = mAdvershowInfo.getResult().getAdvervodimg();
                    mVideoPath= mAdvershowInfo.getResult().getAdvervod();
                    Glide.with((Activity) mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);
                    advercontentView.setText(mAdvershowInfo.getResult().getAdvercontent());
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map picker's result (code 2) is applied, and only when it carries data;
        // otherwise the current address stays as it is.
        if (requestCode == 2 && data != null) {
            mAddress = data.getStringExtra("address");
            // The extras are mapped the same way as the prefill in initView: latitude into mX and
            // longitude into mY.
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_place_2;
    }
}
