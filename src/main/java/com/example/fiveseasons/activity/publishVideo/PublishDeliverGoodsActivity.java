/*
 * Publishes a new goods-shipping video post or edits an existing one; on top of the video, text
 * and location, it records a destination region and a list of goods. New posts upload the video
 * from the intent extras, and the upload callback stores the remote paths; with a nonzero advId
 * extra, the post is loaded from the server instead. The destination comes from a
 * province/city/district wheel picker. The goods come back from SelectItemActivity as a serialized
 * list, or, when editing, are rebuilt from the server's comma-separated ids and 、-separated names.
 * addAdver refuses to submit until the video, the destination and at least one good are present,
 * then sends the goods as one comma-joined id string.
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PublishDeliverGoodsActivity extends AppActivity {
    private static final int REQUEST_TWO = 3;
    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.address_iamge)
    ImageView addressIamge;
    @BindView(R.id.address_select_view)
    TextView addressSelectView;
    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    @BindView(R.id.advercontent_view)
    EditText advercontentView;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Region wheel used for the destination; initView calls init with the context before any click
     * can show it.
     */
    private CityPickerView mPicker = new CityPickerView();

    private String mAddress;
    private String mX;
    private String mY;
    /**
     * Destination as province, city and district names joined with no separator, so picking A, B
     * and C stores "ABC".
     */
    private String mToaddress;
    private String mCoverPath;
    private String mVideoPath;
    /**
     * Selected goods. Each SelectItemActivity result replaces the whole list, while loading an
     * edited post appends to it; the ids in this list are what get submitted.
     */
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;

    private int mAdvId =0;
    private AdvershowInfo mAdvershowInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_deliver_goods;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        setTopTitle("发货装车", true);
        setFinishBtn();
        setTopBlackBg(true);

        // The edit-mode reply that appends to mGoodsList is handled later, after the list below
        // has been created.
        getIntentValue();

        mPicker.init(mContext);
        mGoodsList = new ArrayList<>();

        if (MainActivity.mAMapLocation != null) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            mX = MainActivity.mAMapLocation.getLatitude()+"";
            mY = MainActivity.mAMapLocation.getLongitude()+"";
            addressView.setText(mAddress);
        }

        saveBtn.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);
        addressSelectView.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void addAdver(){
        if (TextUtils.isEmpty(mVideoPath)){
            shortToast("请上传广告视频");
            return;
        }
        if (TextUtils.isEmpty(mToaddress)){
            shortToast("请选择目的地");
            return;
        }
        // A good is required even though the destination and video checks have already passed.
        if (mGoodsList.size() == 0){
            shortToast("请选择货品");
            return;
        }

        // Joins the ids with commas and then drops the trailing one; for example, ids 4 and 9 give
        // "4,9," and then "4,9".
        String goodsId ="";
        for (int i = 0; i < mGoodsList.size(); i++) {
            goodsId = goodsId + mGoodsList.get(i).getId() + ",";
        }

        if (goodsId.length() > 0){
            goodsId = goodsId.substring(0, goodsId.length()-1);
        }

        // The goods ids and mToaddress fill their own argument slots; the coordinates go in as
        // longitude (mY) before latitude (mX).
        ContentV1Api.releases(mContext, mAdvId, 2, 5, "",mVideoPath,mCoverPath, advercontentView.getText().toString(), "", goodsId, "", mToaddress, mAddress, mY, mX, new StringCallbacks() {
            @Override
            protected List<String> onSure(String data, String message) {
                DataBean base = JSONObject.parseObject(data, DataBean.class);
                if(base.getError()==0){
                    shortToast("发布成功");
                    // Only a new post opens OrdinaryPublishActivity before finishing; an edit
                    // simply finishes.
                    if (mAdvId ==0 )goActivity(OrdinaryPublishActivity.class);
                    finish();
                }else {
                    shortToast(base.getMsg());
                }
                closeDialog();
                return null;
            }
        });
    }

    // 选择目的地-----------------------------------------
    private void selectSendInfo() {
        // Sets the wheel to show 8 rows, then installs a listener that stores the chosen region
        // before opening the picker.
        CityConfig cityConfig = new CityConfig.Builder().visibleItemsCount(8).build(); //显示的个数
        mPicker.setConfig(cityConfig);
        //设置选中颜色
        cityConfig.setConfirmTextColorStr("#69BB65");
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Only a confirmed pick changes mToaddress; cancelling leaves the earlier
                // destination in place.
                mToaddress = province.getName() + city.getName() + district.getName();
                addressSelectView.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
        //显示
        mPicker.showCityPicker();
    }

    private void getIntentValue() {
        // Picks the mode from the advId extra, which defaults to 0; edit mode skips the upload and
        // reuses the post's stored paths.
        mAdvId = getIntent().getExtras().getInt("advId",0);
        if (mAdvId != 0){
            advershow();
        }else {
            String coverPath = getIntent().getExtras().getString("coverPath");
            String videoPath = getIntent().getExtras().getString("videoPath");
            String signature = getIntent().getExtras().getString("signature");
            Double endTime = getIntent().getExtras().getDouble("endTime");
            Glide.with(mContext).load(videoPath).error(R.mipmap.qunongt).into(videoCoverView);
            // The upload callback is the only place a new post gets the mVideoPath that addAdver
            // requires.
            new UploadVideoUtil(mContext, progressbar, saveBtn, new UploadVideoUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int id, String coverImg, String imgs) {
                    mCoverPath = coverImg;
                    mVideoPath = imgs;
                }
            }).startPublish(videoPath, coverPath, signature);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is the goods picker; request code 2 is the map picker; a null data intent
        // leaves everything unchanged.
        if (requestCode == 3 && null != data) {
            // Replaces the selection with the returned list, then builds a label joined by 、 and
            // trims the final one, so goods A and B are shown as "A、B".
            mGoodsList = (ArrayList<GoodListInfo.ResultBean.Datano2Bean>) data.getSerializableExtra("dataList");
            String titleStr = "";
            for (int i = 0; i < mGoodsList.size(); i++) {
                titleStr = titleStr + mGoodsList.get(i).getGoodname() + "、";
            }

            if (titleStr.length() > 0){
                titleStr = titleStr.substring(0, titleStr.length()-1);
            }

            comroleSelectView.setText(titleStr);

        }else if (requestCode == 2 && null != data) {
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }

    }

    /**
     * Loads the post being edited; if the reply carries an error code, only a toast is shown and
     * the prefilled fields stay.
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

                    mToaddress = mAdvershowInfo.getResult().getToaddress();
                    addressSelectView.setText(mToaddress);

                    // Ids and names are paired by position, so "4,9" with "A、B" rebuilds goods (4,
                    // A) and (9, B); there must be at least as many names as ids.
                    String[] idDataStr = mAdvershowInfo.getResult().getGoodid().split(",");
                    String[] titlesStr = mAdvershowInfo.getResult().getGoodname().split("、");

                    for (int i = 0; i < idDataStr.length; i++) {
                        GoodListInfo.ResultBean.Datano2Bean data1 = new GoodListInfo.ResultBean.Datano2Bean();
                        // Each comma-separated piece must be a decimal integer, or parseInt
                        // throws.
                        data1.setId(Integer.parseInt(idDataStr[i]));
                        data1.setGoodname(titlesStr[i]);
                        mGoodsList.add(data1);
                    }

                    // Shows the server's name string as it is, rather than rebuilding it from the
                    // paired list.
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());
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

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.address_view://选择地址
                    if (MainActivity.mAMapLocation == null){
                        shortToast("请开启定位,获取位置信息");
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 887);
                        return;
                    }
                    Intent intent = new Intent(App.instance(), GdMapOptActivity.class);
                    startActivityForResult(intent, 2);
                    break;
                case R.id.address_select_view://选择目的地
                    selectSendInfo();
                    break;
                case R.id.comrole_select_view://选择货品
                    // Opens the goods picker in multi-select mode; its result comes back under
                    // request code 3 in the dataList extra.
                    Intent intentGoods = new Intent(mContext, SelectItemActivity.class);
                    intentGoods.putExtra("title", "什么货？");
                    intentGoods.putExtra("selecMultiple", true);
                    startActivityForResult(intentGoods, 3);
                    break;
                case R.id.save_btn://提交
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
