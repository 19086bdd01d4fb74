/*
 * Screen for publishing or editing a video listing. It collects a video and cover, one goods item,
 * an address with coordinates, a remark, a packing choice and ten min/max text fields, then sends
 * them all in one ContentV1Api.releases call. getIntentValue picks the mode from the advId extra:
 * zero starts a video upload whose callback fills mCoverPath and mVideoPath, while a nonzero id
 * loads the existing listing through advershow and refills the form from the response. Picker
 * screens report back through onActivityResult into mGoodsList and the address fields, and one
 * shared click listener handles taps. addAdver reads all of this shared state when save is
 * pressed.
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

/**
 * 地头看货
 * */
public class PublishEdgeFieldActivity extends AppActivity {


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

    //请求商品的请求码
    private static final int REQUEST_TWO = 3;

    //广告id
    private int mAdvId = 0;
    /**
     * Cover location sent with the release; set by the upload callback or by advershow.
     */
    private String mCoverPath;
    /**
     * Empty until the upload callback or advershow fills it; while it is empty, tapping the cover
     * and saving both stop with a toast.
     */
    private String mVideoPath;
    //选择的类型
    private String packing = "";
    //选择的货品
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;

    /**
     * Address shown in addressView and sent on save; it holds whichever of the location prefill,
     * the map picker or advershow wrote last.
     */
    private String mAddress;
    /**
     * Both coordinates are kept as strings: the location prefill converts doubles by
     * concatenation, while the picker result and advershow supply strings directly.
     */
    private String mX;//纬度
    private String mY;//经度


    @Override
    protected int getContentView() {
        // Every @BindView id above must exist in this layout, or binding throws before init runs.
        return R.layout.activity_publish_single;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    /**
     * One listener serves the seven views registered in initView; each case keys on the tapped
     * view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent ;
            switch (v.getId()){
                case R.id.video_cover_view:{
                    // An empty path means neither the upload callback nor advershow has supplied a
                    // video yet.
                    if(TextUtils.isEmpty(mVideoPath)){
                        shortToast("视频正在上传");
                        return;
                    }
                    intent = new Intent(mContext, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl",mVideoPath);
                    mContext.startActivity(intent);
                    break;
                }
                case R.id.comrole_select_view:
                    intent = new Intent(mContext, SelectItemActivity.class);
                    intent.putExtra("title","什么货？");
                    intent.putExtra("selecMultiple",false);
                    // Single-selection item picker; the chosen items come back as the "dataList"
                    // extra and are read in onActivityResult under REQUEST_TWO.
                    startActivityForResult(intent, REQUEST_TWO);
                    break;
                case R.id.address_view:
                    // Without a last known location the map picker is skipped and the system
                    // location settings open instead; onActivityResult has no branch for that
                    // request code, so returning from settings changes nothing here.
                    if (MainActivity.mAMapLocation == null) {
                        shortToast("请开启定位,获取位置信息");
                        intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 887);
                    } else {
                        intent = new Intent(App.instance(), GdMapOptActivity.class);
                        // Request code 2 is matched in onActivityResult, which reads the address,
                        // latitude and longitude extras.
                        startActivityForResult(intent, 2);
                    }
                    break;
                case R.id.type_btn_1:
                    // cleanBtn resets all three packing buttons first, so only the tapped one
                    // stays highlighted and packing holds a single label.
                    cleanBtn();
                    packing = "通用";
                    typeBtn1.setTextColor(getResources().getColor(R.color.white));
                    typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.type_btn_2:
                    cleanBtn();
                    packing = "散装";
                    typeBtn2.setTextColor(getResources().getColor(R.color.white));
                    typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.type_btn_3:
                    cleanBtn();
                    packing = "可定装";
                    typeBtn3.setTextColor(getResources().getColor(R.color.white));
                    typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                    break;
                case R.id.save_btn:
                    // addAdver runs only when ButtonUtils.isFastDoubleClick2 returns false for
                    // this button id.
                    if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)){
                        addAdver();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        setTopTitle("地头看货", true);
        setFinishBtn();
        setTopBlackBg(true);
        // Runs before mGoodsList is created; the advershow response it may request appends to that
        // list, so the list has to exist by the time that response is handled.
        getIntentValue();

        mGoodsList = new ArrayList<>();

        typeBtn1.setOnClickListener(onClickListener);
        typeBtn2.setOnClickListener(onClickListener);
        typeBtn3.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        videoCoverView.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);

        // Prefills the address and coordinates from MainActivity's last location when there is
        // one; otherwise they stay empty until the map picker returns.
        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            // Latitude goes to mX and longitude to mY, each turned into text by concatenation,
            // e.g. 30.5 becomes "30.5".
            mX = MainActivity.mAMapLocation.getLatitude()+"";
            mY = MainActivity.mAMapLocation.getLongitude()+"";
            addressView.setText(mAddress);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 发布视频
     * */
    private void addAdver() {
        // Two checks must pass before any request: a video path, from the upload or the loaded
        // listing, and at least one chosen goods item.
        if(TextUtils.isEmpty(mVideoPath)){
            shortToast("请上传广告视频");
            return;
        }
        if(mGoodsList.size() == 0){
            shortToast("请选择货品");
            return;
        }
        // Only the first goods item's id is sent, and mAdvId carries zero for a new listing or the
        // loaded listing's id. Coordinates are passed as mY then mX, longitude before latitude,
        // and getAdvercontentstring supplies the packed parameter text.
        ContentV1Api.releases(mContext,mAdvId,2,6,"",mVideoPath,mCoverPath,"",getAdvercontentstring(),mGoodsList.get(0).getId()+"",goodbakView.getText().toString(),"",mAddress,mY,mX,new StringCallbacks(){
            @Override
            protected  List<String> onSure(String res, String msg) {
                DataBean baseModel = JSONObject.parseObject(res,DataBean.class);
                // A zero error code counts as success; any other value shows the server message
                // and keeps the screen open.
                if(baseModel.getError() == 0){
                    shortToast("发布成功");
                    // Only a new publish opens OrdinaryPublishActivity; an edit just closes this
                    // screen.
                    if(mAdvId == 0){
                        goActivity(OrdinaryPublishActivity.class);
                    }
                    finish();
                }else{
                    shortToast(baseModel.getMsg());
                }
                // Reached whichever way the error-code check went.
                closeDialog();
                return null;
            }
        });
    }

    /**
     * Joins the ten min/max fields and packing into eleven '|'-separated positions, in the fixed
     * order that advershow's split reads back by index: 0-5 weight, length and diameter, 6
     * packing, 7-10 day and cycle. Empty fields still keep their position, so weight 10 to 20 with
     * only packing 散装 set gives "10|20|||||散装||||".
     */
    private String getAdvercontentstring() {
        StringBuilder sb = new StringBuilder();
        sb.append(weightMinView.getText().toString()).append("|")
                .append(weightMaxView.getText().toString()).append("|")
                .append(lengthMinView.getText().toString()).append("|")
                .append(lengthMaxView.getText().toString()).append("|")
                .append(diameterMinView.getText().toString()).append("|")
                .append(diameterMaxView.getText().toString()).append("|")
                .append(packing).append("|")
                .append(dayMinView.getText().toString()).append("|")
                .append(dayMaxView.getText().toString()).append("|")
                .append(cycleMinView.getText().toString()).append("|")
                .append(cycleMaxView.getText().toString());
        return sb.toString() ;
    }

    /**
     * 初始化intent数据
     * */
    private void getIntentValue(){
        mAdvId = getIntent().getExtras().getInt("advId",0);
        // A nonzero advId puts the screen in edit mode and loads the listing; no upload starts in
        // that case.
        if(mAdvId != 0){
            advershow();
        }else{
            String coverPath = getIntent().getExtras().getString("coverPath");
            String videoPath = getIntent().getExtras().getString("videoPath");
            String phone = getIntent().getExtras().getString("signature");
            Double endTime = getIntent().getExtras().getDouble("endTime");
            // The local video path is handed to Glide as the cover preview, with a placeholder
            // image shown on error.
            Glide.with(mContext).load(videoPath).error(R.mipmap.qunongt).into(videoCoverView);
            //上传视频
            new UploadVideoUtil(mContext, progressbar, saveBtn, new UploadVideoUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int status,String imagePath,String videoPath) {
                    // Fills the paths that addAdver and the cover tap check; status is not
                    // examined, so whatever paths arrive are stored.
                    mCoverPath = imagePath;
                    mVideoPath = videoPath;
                }
            }).startPublish(videoPath,coverPath,phone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and a non-null data choose a branch; resultCode is not examined.
        if (requestCode == REQUEST_TWO && data != null) {
            // The picker's list replaces the whole selection, including an entry that advershow
            // added.
            mGoodsList = (ArrayList<GoodListInfo.ResultBean.Datano2Bean>) data.getSerializableExtra("dataList");
            // With an empty list the old label stays on screen even though the selection is now
            // empty.
            if(mGoodsList.size() != 0){
                comroleSelectView.setText(mGoodsList.get(0).getGoodname());
            }
        }else if(requestCode == 2 && data != null){//选择地址
            // Address and coordinates come back as strings, latitude into mX and longitude into
            // mY, matching the prefill in initView.
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            // Shows the same located icon that initView sets when it prefills from the current
            // location.
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }

    /**
     * Details of the last loaded listing; assigned only by a successful advershow response.
     */
    private AdvershowInfo mAdvershowInfo;
    private void advershow() {
        // The onError and onFinish overrides only call their super versions; all handling is in
        // onSure.
        ContentV1Api.advershow(mContext, mAdvId,  new StringCallbacks(){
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
                // The response is parsed twice: first as DataBean for the error code and message,
                // then as AdvershowInfo for the listing itself.
                DataBean baseModel = JSONObject.parseObject(res, DataBean.class);
                if(baseModel.getError() == 0){
                    mAdvershowInfo = JSONObject.parseObject(res, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);
                    mCoverPath = mAdvershowInfo.getResult().getAdvervodimg();
                    mVideoPath = mAdvershowInfo.getResult().getAdvervod();
                    Glide.with((Activity) mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);

                    // Rebuilds a goods entry from the listing's id and name and appends it to
                    // mGoodsList, so saving without reopening the picker sends the same goods id.
                    GoodListInfo.ResultBean.Datano2Bean datano2Bean = new GoodListInfo.ResultBean.Datano2Bean();
                    // The listing holds the goods id as text, so it is parsed to int here;
                    // addAdver turns it back into a string.
                    datano2Bean.setId(Integer.parseInt(mAdvershowInfo.getResult().getGoodid()));
                    datano2Bean.setGoodname(mAdvershowInfo.getResult().getGoodname());
                    mGoodsList.add(datano2Bean);
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());
                    goodbakView.setText(mAdvershowInfo.getResult().getGoodbak());//备注
                    String advercontentstring = mAdvershowInfo.getResult().getAdvercontentstring();//高级参数
                    // keep trailing empty fields so every position is present
                    String[] split = advercontentstring.split("\\|", -1);
                    // With fewer than eleven positions, every parameter field and packing are left
                    // as they were.
                    if(split.length >= 11){
                        weightMinView.setText(split[0]);
                        weightMaxView.setText(split[1]);
                        lengthMinView.setText(split[2]);
                        lengthMaxView.setText(split[3]);
                        diameterMinView.setText(split[4]);
                        diameterMaxView.setText(split[5]);
                        String ss = split[6];
                        // Matching one of the three packing labels restores both the packing value
                        // and that button's highlight; any other text leaves packing unchanged.
                        if(ss.equals("通用")){
                            packing = "通用";
                            typeBtn1.setTextColor(getResources().getColor(R.color.white));
                            typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }else if(ss.equals("散装")){
                            packing = "散装";
                            typeBtn2.setTextColor(getResources().getColor(R.color.white));
                            typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }else if(ss.equals("可定装")){
                            packing = "可定装";
                            typeBtn3.setTextColor(getResources().getColor(R.color.white));
                            typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                        }
                        dayMinView.setText(split[7]);
                        dayMaxView.setText(split[8]);
                        cycleMinView.setText(split[9]);
                        cycleMaxView.setText(split[10]);

                    }
                }else{
                    // On a nonzero error code only the message is shown, and the form keeps
                    // whatever initView filled in.
                    shortToast(baseModel.getMsg());
                }

                return null;
            }
        });
    }

    /**
     * Puts all three packing buttons back to the white background with theme-colored text; callers
     * then highlight the chosen one.
     */
    private void cleanBtn() {
        typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
        typeBtn1.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn2.setTextColor(getResources().getColor(R.color.theme_color));
        typeBtn3.setTextColor(getResources().getColor(R.color.theme_color));
    }
}
