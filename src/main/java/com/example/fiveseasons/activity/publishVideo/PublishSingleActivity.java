/*
 * Runs the screen for publishing a single-item video ad, or for editing one when the intent's
 * advId extra is nonzero. In new mode it starts uploading the passed local video, and the upload
 * callback fills the remote video and cover paths. In edit mode it fetches the ad from the server
 * and fills every field from it. The form collects a goods item from a picker, an address from the
 * last location fix or a map picker, a packing choice from three buttons and range boxes. Save
 * checks for a video and an item, joins the form into one "|" string and sends it with
 * ContentV1Api.releases.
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
import com.example.fiveseasons.activity.publishImage.SelectItemActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.AdvershowInfo;
import com.example.fiveseasons.newEntity.GoodListInfo;
import com.example.fiveseasons.utils.ButtonUtils;
import com.example.fiveseasons.utils.UploadVideoUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PublishSingleActivity extends AppActivity {

    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.address_iamge)
    ImageView addressIamge;
    @BindView(R.id.goodbak_view)
    EditText goodbakView;
    @BindView(R.id.type_btn_1)
    Button typeBtn1;
    @BindView(R.id.type_btn_2)
    Button typeBtn2;
    @BindView(R.id.type_btn_3)
    Button typeBtn3;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.weight_min_view)
    EditText weightMinView;
    @BindView(R.id.weight_max_view)
    EditText weightMaxView;
    @BindView(R.id.length_min_view)
    EditText lengthMinView;
    @BindView(R.id.length_max_view)
    EditText lengthMaxView;
    @BindView(R.id.diameter_min_view)
    EditText diameterMinView;
    @BindView(R.id.diameter_max_view)
    EditText diameterMaxView;
    @BindView(R.id.day_min_view)
    EditText dayMinView;
    @BindView(R.id.day_max_view)
    EditText dayMaxView;
    @BindView(R.id.cycle_min_view)
    EditText cycleMinView;
    @BindView(R.id.cycle_max_view)
    EditText cycleMaxView;
    /**
     * Zero means a new ad and anything else is the ad being edited. The value is sent as the ad id
     * on save and decides where the screen goes after a successful save.
     */
    private int mAdvId=0;
    /**
     * Request code for the goods picker. It must differ from 2, which onActivityResult uses for
     * the map picker.
     */
    private static final int REQUEST_TWO =3;
    /**
     * Items picked for the ad; only the first one's id is sent. The picker result replaces the
     * whole list, and edit mode adds a single entry built from the loaded ad.
     */
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;
    /**
     * Packing label sent as the seventh field of the content string. It stays empty until a type
     * button is pressed or a loaded ad supplies a known label.
     */
    private String packing="";
    /**
     * mX holds the latitude and mY the longitude, both as strings, whether they come from the
     * location fix, the map picker or a loaded ad.
     */
    private String mAddress,mX,mY;
    /**
     * Remote paths, null until the upload callback or advershow sets them. addAdver and the cover
     * tap both check mVideoPath for this.
     */
    private String mVideoPath,mCoverPath;
    private AdvershowInfo mAdvershowInfo ;
    @Override
    protected int getContentView() {
        return R.layout.activity_publish_single;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setTopTitle("拍单品",true);
        setFinishBtn();
        setTopBlackBg(true);
        // Reads advId first, so this call decides between uploading a new video and loading an
        // existing ad.
        getIntentValue();
        mGoodsList =new ArrayList<>();
        typeBtn1.setOnClickListener(onClickListener);
        typeBtn2.setOnClickListener(onClickListener);
        typeBtn3.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        videoCoverView.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
        // Prefills the address from the last location fix. If there is no fix, address and
        // coordinates stay null until the map picker returns or an edited ad's own address loads.
        if(MainActivity.mAMapLocation!=null){
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude() + "";
            mY = MainActivity.mAMapLocation.getLongitude() + "";
            addressView.setText(mAddress);
        }
    }

    private View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.address_view:
                    // With no location fix, the user is sent to the system location settings
                    // instead of the map picker.
                    if (MainActivity.mAMapLocation == null) {
                        shortToast("请开启定位,获取位置信息");
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 887);
                    } else {
                        Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
                        // The picked address comes back under request code 2 as the extras
                        // address, latitude and longitude.
                        startActivityForResult(intent, 2);
                    }
                    break;
                case R.id.comrole_select_view:
                    Intent intent = new Intent(mContext, SelectItemActivity.class);
                    intent.putExtra("title", "什么货？");
                    // Asks the picker for a single selection, but the result still comes back as a
                    // list under dataList.
                    intent.putExtra("selecMultiple", false);
                    startActivityForResult(intent, REQUEST_TWO);
                    break;
                case R.id.save_btn:
                    // addAdver runs only when ButtonUtils.isFastDoubleClick2 returns false for the
                    // save button's id.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)){
                        addAdver();
                    }
                    break;
                case R.id.type_btn_1:
                    // Resets all three buttons to the unselected style before one is highlighted,
                    // so only the last pick shows as selected and packing holds that pick.
                    cleanBtn();
                    packing="通用";
                    typeBtn1.setTextColor(getResources().getColor(R.color.white));
                    typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.type_btn_2:
                    cleanBtn();
                    packing="散装";
                    typeBtn2.setTextColor(getResources().getColor(R.color.white));
                    typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.type_btn_3:
                    cleanBtn();
                    packing="可定装";
                    typeBtn3.setTextColor(getResources().getColor(R.color.white));
                    typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.video_cover_view:
                    // mVideoPath is empty while the upload is still running, so there is nothing
                    // to play yet.
                    if(TextUtils.isEmpty(mVideoPath)){
                        shortToast("视频正在上传");
                        return;
                    }
                    Intent intent1 = new Intent(mContext, VideoPlayerActivity.class);
                    intent1.putExtra("videoUrl", mVideoPath);
                    mContext.startActivity(intent1);
                    break;
            }
        }
    };

    /**
     * Checks for a video, then for at least one item, then sends the form. On a server error of 0,
     * a new ad opens OrdinaryPublishActivity before the screen finishes, and an edited ad only
     * finishes. Any other error shows the server message and leaves the form open. closeDialog
     * runs in both cases.
     */
    private void addAdver() {
        if(TextUtils.isEmpty(mVideoPath)){
            shortToast("请上传广告视频");
            return;
        }
        if(mGoodsList.size()==0){
            shortToast("请选择货品");
            return;
        }
        int advId=mAdvId;
        String advoh=mVideoPath;
        String advoi=mCoverPath;
        String advpa=getAdvercontentstring();
        // Only the first picked item is published, even if the list holds more.
        String  good= mGoodsList.get(0).getId()+"";
        String  adveraddressbrief=goodbakView.getText().toString();
        String adveraddress=mAddress;
        String advery=mY;
        String adverx=mX;
        // Longitude (mY) is passed before latitude (mX) in this argument list. Address and
        // coordinates can still be null here if no location fix, map pick or loaded ad has
        // supplied them.
        ContentV1Api.releases(mContext, advId,2,7, "",advoh, advoi,"",
                advpa, good, adveraddressbrief, "", adveraddress, advery, adverx,
                new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String info, String array) {
                        DataBean dataBean = JSONObject.parseObject(info, DataBean.class);
                        if (dataBean.getError() == 0) {
                            shortToast("发布成功");
                            if(mAdvId==0){
                                goActivity(OrdinaryPublishActivity.class);
                            }
                            finish();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        closeDialog();
                        return null;
                    }
                });
    }

    // Eleven "|"-separated fields: weight, length, diameter ranges, packing, day and cycle ranges
    private String getAdvercontentstring() {
          // Example: with weights 1 and 2 and every other box and packing empty, this returns
          // "1|2|||||||||", which is 11 fields joined by 10 bars.
          return weightMinView.getText().toString()+"|"+weightMaxView.getText().toString()
                  +"|"+lengthMinView.getText().toString()+"|"+lengthMaxView.getText().toString()
                  +"|"+diameterMinView.getText().toString()+"|"+diameterMaxView.getText().toString()
                  +"|"+packing+"|"+dayMinView.getText().toString()+"|"+dayMaxView.getText().toString()
                  +"|"+cycleMinView.getText().toString()+"|"+cycleMaxView.getText().toString();
    }

    private void getIntentValue() {
        // getExtras() returns null when the intent carries no extras, so every caller must pass at
        // least a bundle.
        mAdvId =getIntent().getExtras().getInt("advId",0);
        if(mAdvId !=0){
            advershow();
        }else {
            String coverPath = getIntent().getExtras().getString("coverPath");
            String videoPath = getIntent().getExtras().getString("videoPath");
            String signature = getIntent().getExtras().getString("signature");
            double endTime = getIntent().getExtras().getDouble("endTime");
            // Shows the local video as a preview in the cover view, falling back to a placeholder
            // image if it cannot load.
            Glide.with(mContext).load(videoPath).error(R.mipmap.qunongt).into(videoCoverView);
            // The uploader is given the progress bar and save button to drive during the upload.
            // Its callback stores the remote cover and video paths and ignores the code argument.
            UploadVideoUtil uploadVideoUtil = new UploadVideoUtil(mContext, progressbar, saveBtn, new UploadVideoUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int code, String cover, String video) {
                    mCoverPath =cover;
                    mVideoPath = video;
                }
            });
            // Until backConfirm fires, mVideoPath stays null, so save and preview are both
            // refused.
            uploadVideoUtil.startPublish(videoPath,coverPath,signature);
        }
    }

    /**
     * Loads the ad being edited and copies its video, cover, address, item, note and range fields
     * into the form.
     */
    private void advershow() {
        ContentV1Api.advershow(mContext, mAdvId, new StringCallbacks() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            protected List<String> onSure(String info, String array) {
                DataBean dataBean = JSONObject.parseObject(info, DataBean.class);
                if (dataBean.getError() == 0) {
                    mAdvershowInfo= JSONObject.parseObject(info,AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress=mAdvershowInfo.getResult().getAddress();
                    mX=mAdvershowInfo.getResult().getAddressx();
                    mY=mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    mCoverPath=mAdvershowInfo.getResult().getAdvervodimg();
                    mVideoPath=mAdvershowInfo.getResult().getAdvervod();
                    // Shows the ad's remote cover image, or the placeholder if it fails to load.
                    Glide.with((Activity) mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);
                    GoodListInfo.ResultBean.Datano2Bean addBean =new GoodListInfo.ResultBean.Datano2Bean();
                    // goodid comes as a string and is parsed here. A non-numeric value throws
                    // NumberFormatException.
                    addBean.setId(Integer.parseInt(mAdvershowInfo.getResult().getGoodid()));
                    addBean.setGoodname(mAdvershowInfo.getResult().getGoodname());
                    // Adding a synthetic item lets addAdver's non-empty check pass without
                    // reopening the picker.
                    mGoodsList.add(addBean);
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());
                    goodbakView.setText(mAdvershowInfo.getResult().getGoodbak());
                    // The limit of -1 keeps trailing empty fields. Without it, "1|2|||||||||"
                    // would split into only 2 parts, and the length check below would skip every
                    // field.
                    String[] split = mAdvershowInfo.getResult().getAdvercontentstring().split("\\|", -1);
                    // A string with fewer than 11 fields leaves all the range boxes and the
                    // packing choice unset.
                    if(split.length>=11){
                        weightMinView.setText(split[0]);
                        weightMaxView.setText(split[1]);
                        lengthMinView.setText(split[2]);
                        lengthMaxView.setText(split[3]);
                        diameterMinView.setText(split[4]);
                        diameterMaxView.setText(split[5]);
                        String  packing6=split[6];
                        // A label matching none of the three buttons leaves packing empty and no
                        // button highlighted.
                        if(packing6.equals("通用")){
                            packing="通用";
                            typeBtn1.setTextColor(getResources().getColor(R.color.white));
                            typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }else if(packing6.equals("散装")){
                            packing ="散装";
                            typeBtn2.setTextColor(getResources().getColor(R.color.white));
                            typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }else if(packing6.equals("可定装")){
                            packing="可定装";
                            typeBtn3.setTextColor(getResources().getColor(R.color.white));
                            typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }
                        dayMinView.setText(split[7]);
                        dayMaxView.setText(split[8]);
                        cycleMinView.setText(split[9]);
                        cycleMaxView.setText(split[10]);
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_TWO && data != null) {
            // The picker's list replaces the current one outright rather than being merged with
            // it.
            mGoodsList = (ArrayList<GoodListInfo.ResultBean.Datano2Bean>) data.getSerializableExtra("dataList");
            // An empty result keeps the previous label text, but the list is now empty, so save
            // will ask for an item again.
            if(mGoodsList.size()!=0){
                comroleSelectView.setText(mGoodsList.get(0).getGoodname());
            }
        }else if(requestCode ==2){
            if(data!=null){
                mAddress =data.getStringExtra("address");
                mX =data.getStringExtra("latitude");
                mY =data.getStringExtra("longitude");
                addressView.setText(mAddress);
                addressIamge.setBackgroundResource(R.mipmap.dw1);
            }
    }

    }
    /**
     * Returns all three packing buttons to the unselected background and theme-colored text. It
     * does not clear packing.
     */
    private void cleanBtn(){
        typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn1.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn2.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn3.setTextColor(getResources().getColor(R.color.theme_color));
    }

}
