/*
 * Lets the user publish a new market-intelligence video ad or edit an existing one. getIntentValue
 * reads the "advId" extra. A nonzero id loads the saved ad through advershow and fills the form.
 * Zero starts uploading the passed video and cover, and UploadVideoUtil's callback later stores
 * the uploaded paths. The click listener toggles five packaging flags, opens the goods picker
 * (request 3) and the map picker (request 2), and onActivityResult stores their results. Save runs
 * addAdver, which reads the shared fields (paths, flags, mGoodsList, address and coordinates) and
 * posts everything through ContentV1Api.releases.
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

public class PublishMarketActivity extends AppActivity {
    /**
     * Zero means a new ad and nonzero means editing that ad. The value is sent to releases and
     * also decides where the screen goes after a successful save.
     */
    private int mAdvId = 0;//广告id
    /**
     * Request code for the goods picker; onActivityResult compares against the literal 3, so both
     * must stay equal.
     */
    private static final int REQUEST_TWO = 3;
    @BindView(R.id.video_cover_view)
    ImageView videoCoverView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.address_iamge)
    ImageView addressIamge;
    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    @BindView(R.id.type_btn_1)
    Button typeBtn1;
    @BindView(R.id.type_btn_2)
    Button typeBtn2;
    @BindView(R.id.type_btn_3)
    Button typeBtn3;
    @BindView(R.id.type_btn_4)
    Button typeBtn4;
    @BindView(R.id.type_btn_5)
    Button typeBtn5;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.edit_view_1)
    EditText editText1;
    @BindView(R.id.edit_view_2)
    EditText editText2;
    @BindView(R.id.price_min_view)
    EditText priceMinView;
    @BindView(R.id.price_max_view)
    EditText priceMaxView;

    /**
     * Each flag is only ever 0 or 1. The buttons and advershow set them, and getAdvercontentstring
     * reads them.
     */
    private int mType1 = 0;//1 袋装 2 散装 3纸箱装 4框装 5泡沫箱
    private int mType2 = 0;
    private int mType3 = 0;
    private int mType4 = 0;
    private int mType5 = 0;

    private String mAddress;
    private String mX;//纬度
    private String mY;//经度
    private String mCoverPath;
    private String mVideoPath;

    /**
     * Only the first element is ever read. The picker result replaces the whole list, while
     * advershow appends one element.
     */
    private List<GoodListInfo.ResultBean.Datano2Bean> mGoodsList;
    private AdvershowInfo mAdvershowInfo;

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_market;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    /**
     * getIntentValue runs before mGoodsList is created. advershow's callback adds to mGoodsList,
     * so the list must already exist by the time that callback fires.
     */
    private void initView() {
        setTopTitle("市场情报", true);
        setFinishBtn();
        setTopBlackBg(true);
        getIntentValue();
        mGoodsList = new ArrayList<>();
        saveBtn.setOnClickListener(onClickListener);
        typeBtn1.setOnClickListener(onClickListener);
        typeBtn2.setOnClickListener(onClickListener);
        typeBtn3.setOnClickListener(onClickListener);
        typeBtn4.setOnClickListener(onClickListener);
        typeBtn5.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        videoCoverView.setOnClickListener(onClickListener);
        addressView.setOnClickListener(onClickListener);


        // Pre-fill with the last known fix when there is one. Otherwise address and coordinates
        // stay null until the map picker returns or an edited ad's own address loads.
        if (null != MainActivity.mAMapLocation) {
            addressIamge.setBackgroundResource(R.mipmap.dw1);
            mAddress = MainActivity.mAMapLocation.getAddress();
            // Coordinates are kept as strings because the map picker and the ad detail also supply
            // them as strings.
            mX = MainActivity.mAMapLocation.getLatitude() + "";
            mY = MainActivity.mAMapLocation.getLongitude() + "";
            addressView.setText(mAddress);
        }
    }
    /**
     * 发布广告/编辑广告
     */
    private void addAdver() {
        // mVideoPath stays empty until the upload callback or advershow sets it, so saving is
        // refused while a new video is still uploading.
        if (TextUtils.isEmpty(mVideoPath)) {
            shortToast("请上传广告视频");
            return;
        }
        if (mGoodsList.size() == 0) {
            shortToast("请选择货品");
            return;
        }
        // Sends the content string, the first good's id as text, and the address. Longitude (mY)
        // is passed before latitude (mX).
        ContentV1Api.releases(mContext, mAdvId, 2, 2, "", mVideoPath, mCoverPath, "",
                getAdvercontentstring() , mGoodsList.get(0).getId() + "", "", "", mAddress, mY, mX, new StringCallbacks() {
                    @Override
                    protected List<String> onSure(String data, String msg) {
                        DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                        if (dataBean.getError() == 0) {
                            shortToast("发布成功");
                            // Only a new ad moves on to OrdinaryPublishActivity; an edit just
                            // closes this screen.
                            if(mAdvId == 0){
                                goActivity(OrdinaryPublishActivity.class);
                            }
                            finish();
                        } else {
                            shortToast(dataBean.getMsg());
                        }
                        // Runs on both the success and error branches.
                        closeDialog();
                        return null;
                    }
                });
    }

    /**
     * 获取advercontentstring
     */
    private String getAdvercontentstring() {
        // Builds "field1|field2|types|priceMin|priceMax", which advershow splits back apart.
        // Example: "A", "B", flags 1 and 3 set, min "5", max empty gives "A|B|袋装,纸箱装|5|".
        String temp_key1 = editText1.getText().toString();
        String temp_key2 = editText2.getText().toString();
        String temp_key3 = priceMinView.getText().toString();//价格
        String temp_key4 = priceMaxView.getText().toString();//价格
        String temp_key5 = "";
        // Labels are appended in fixed flag order, not in the order the user clicked.
        if (mType1 == 1) {
            temp_key5 += "袋装" + ",";
        }
        if (mType2 == 1) {
            temp_key5 += "散装" + ",";
        }
        if (mType3 == 1) {
            temp_key5 += "纸箱装" + ",";
        }
        if (mType4 == 1) {
            temp_key5 += "框装" + ",";
        }
        if (mType5 == 1) {
            temp_key5 += "泡沫箱" + ",";
        }
        // Drops the trailing comma. With no flags set the types field stays empty, giving
        // "A|B||5|".
        if (temp_key5.length() != 0) {
            temp_key5 = temp_key5.substring(0, temp_key5.length() - 1);
        }
        String advercontentstring = temp_key1 + "|" + temp_key2 + "|" + temp_key5 + "|" + temp_key3 + "|" + temp_key4;
        return advercontentstring;
    }

    private void getIntentValue() {
        // Reads through getExtras() without a null check, so the launching intent must carry an
        // extras bundle.
        mAdvId = getIntent().getExtras().getInt("advId", 0);
        if (mAdvId != 0) {
            advershow();
        } else {
            String coverPath = getIntent().getExtras().getString("coverPath");
            String videoPath = getIntent().getExtras().getString("videoPath");
            String signature = getIntent().getExtras().getString("signature");
            double endTime = getIntent().getExtras().getDouble("endTime");
            // Shows a frame of the local video as the cover preview while the upload runs.
            Glide.with(mContext).load(videoPath).error(R.mipmap.qunongt).into(videoCoverView);
            //上传视频封面  和  视频
            UploadVideoUtil uploadVideoUtil = new UploadVideoUtil(mContext, progressbar, saveBtn, new UploadVideoUtil.ConfirmInterface() {
                @Override
                public void backConfirm(int code, String coverPath, String videoPath) {
                    mCoverPath = coverPath;
                    mVideoPath = videoPath;
                }
            });
            uploadVideoUtil.startPublish(videoPath, coverPath, signature);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view.
            int i = v.getId();
            if (i == R.id.save_btn) {
                // Debounces save, keyed on the button id, so a rapid second tap does not submit
                // again.
                if (!ButtonUtils.isFastDoubleClick2(R.id.save_btn)) {
                    addAdver();
                }
            } else if (i == R.id.type_btn_1) {
                // Each type button toggles its flag. Going from 0 to 1 sets white text on the
                // theme background; going from 1 to 0 sets theme-coloured text on the white
                // background. advershow applies the same "on" styling.
                if (mType1 == 0) {
                    mType1 = 1;
                    typeBtn1.setTextColor(getResources().getColor(R.color.white));
                    typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                } else {
                    mType1 = 0;
                    typeBtn1.setTextColor(getResources().getColor(R.color.theme_color));
                    typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                }
            } else if (i == R.id.type_btn_2) {
                if (mType2 == 0) {
                    mType2 = 1;
                    typeBtn2.setTextColor(getResources().getColor(R.color.white));
                    typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                } else {
                    mType2 = 0;
                    typeBtn2.setTextColor(getResources().getColor(R.color.theme_color));
                    typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                }
            } else if (i == R.id.type_btn_3) {
                if (mType3 == 0) {
                    mType3 = 1;
                    typeBtn3.setTextColor(getResources().getColor(R.color.white));
                    typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                } else {
                    mType3 = 0;
                    typeBtn3.setTextColor(getResources().getColor(R.color.theme_color));
                    typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                }
            } else if (i == R.id.type_btn_4) {
                if (mType4 == 0) {
                    mType4 = 1;
                    typeBtn4.setTextColor(getResources().getColor(R.color.white));
                    typeBtn4.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                } else {
                    mType4 = 0;
                    typeBtn4.setTextColor(getResources().getColor(R.color.theme_color));
                    typeBtn4.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                }
            } else if (i == R.id.type_btn_5) {
                if (mType5 == 0) {
                    mType5 = 1;
                    typeBtn5.setTextColor(getResources().getColor(R.color.white));
                    typeBtn5.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                } else {
                    mType5 = 0;
                    typeBtn5.setTextColor(getResources().getColor(R.color.theme_color));
                    typeBtn5.setBackground(getResources().getDrawable(R.drawable.bg_theme_white_20dp));
                }
            } else if (i == R.id.comrole_select_view) {
                // Single-select goods picker; its result returns in onActivityResult under request
                // 3 as "dataList".
                Intent intent = new Intent(mContext, SelectItemActivity.class);
                intent.putExtra("title", "什么货？");
                intent.putExtra("selecMultiple", false);
                startActivityForResult(intent, REQUEST_TWO);
            } else if (i == R.id.video_cover_view) {
                // Preview is refused until a video URL exists, either from the upload callback or
                // from the loaded ad.
                if (TextUtils.isEmpty(mVideoPath)) {
                    shortToast("视频正在上传");
                    return;
                }
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                intent.putExtra("videoUrl", mVideoPath);
                mContext.startActivity(intent);
            } else if (i == R.id.address_view) {
                // With no location fix, this opens the system location settings under code 887,
                // which has no branch in onActivityResult. Otherwise it opens the map picker under
                // code 2.
                if (null == MainActivity.mAMapLocation) {
                    shortToast("请开启定位,获取位置信息");
                    Intent intents = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intents, 887);

                } else {
                    Intent intents = new Intent(App.instance(), GdMapOptActivity.class);
                    startActivityForResult(intents, 2);
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen only by request code and non-null data.
        if (requestCode == 3 && data != null) {
            // Replaces the whole list, including any good added by advershow. If an empty list
            // comes back, the label keeps its old text but addAdver will refuse to save.
            mGoodsList = (ArrayList<GoodListInfo.ResultBean.Datano2Bean>) data.getSerializableExtra("dataList");
            if (mGoodsList.size() != 0) {
                comroleSelectView.setText(mGoodsList.get(0).getGoodname());
            }
        } else if (requestCode == 2 && data != null) {
            // The map picker returns address, latitude and longitude as string extras.
            mAddress = data.getStringExtra("address");
            mX = data.getStringExtra("latitude");
            mY = data.getStringExtra("longitude");
            addressView.setText(mAddress);
            addressIamge.setBackgroundResource(R.mipmap.dw1);
        }
    }

    /**
     * 广告详情
     */
    private void advershow() {
        // Fetches the saved ad by mAdvId and fills every form field from it, so saving can succeed
        // without a new upload.
        ContentV1Api.advershow(mContext, mAdvId, new StringCallbacks() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String data, String msg) {
                DataBean dataBean = JSONObject.parseObject(data, DataBean.class);
                if (dataBean.getError() == 0) {
                    mAdvershowInfo = JSONObject.parseObject(data, AdvershowInfo.class);
                    // The ad's own address and coordinates replace the current location prefilled in init.
                    mAddress = mAdvershowInfo.getResult().getAddress();
                    mX = mAdvershowInfo.getResult().getAddressx();
                    mY = mAdvershowInfo.getResult().getAddressy();
                    addressView.setText(mAddress);

                    // Reusing the stored cover and video URLs lets addAdver and the preview work
                    // straight away.
                    mCoverPath = mAdvershowInfo.getResult().getAdvervodimg();
                    mVideoPath = mAdvershowInfo.getResult().getAdvervod();
                    Glide.with((Activity) mContext).load(mCoverPath).error(R.mipmap.qunongt).into(videoCoverView);
                    GoodListInfo.ResultBean.Datano2Bean datano2Bean = new GoodListInfo.ResultBean.Datano2Bean();
                    // goodid arrives as a string and is parsed to int; a non-numeric value makes
                    // parseInt throw.
                    datano2Bean.setId(Integer.parseInt(mAdvershowInfo.getResult().getGoodid()));
                    datano2Bean.setGoodname(mAdvershowInfo.getResult().getGoodname());
                    mGoodsList.add(datano2Bean);
                    comroleSelectView.setText(mAdvershowInfo.getResult().getGoodname());

                    // keep trailing empty fields (e.g. empty prices)
                    String strarrs[] = mAdvershowInfo.getResult().getAdvercontentstring().split("\\|", -1);
                    // Needs all five fields, otherwise the text fields and flags are left
                    // untouched. Example: "A|B|袋装,纸箱装|5|" splits to ["A","B","袋装,纸箱装","5",""].
                    if (strarrs.length >= 5) {
                        editText1.setText(strarrs[0]);
                        editText2.setText(strarrs[1]);
                        priceMinView.setText(strarrs[3]);
                        priceMaxView.setText(strarrs[4]);

                        // An empty types field splits to [""], which matches no label, so no flag
                        // is set.
                        String typeStrarr[] = strarrs[2].split(",");
                        for (int i = 0; i < typeStrarr.length; i++) {
                            if (typeStrarr[i].equals("袋装")) {
                                mType1 = 1;
                                typeBtn1.setTextColor(getResources().getColor(R.color.white));
                                typeBtn1.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            } else if (typeStrarr[i].equals("散装")) {
                                mType2 = 1;
                                typeBtn2.setTextColor(getResources().getColor(R.color.white));
                                typeBtn2.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            } else if (typeStrarr[i].equals("纸箱装")) {
                                mType3 = 1;
                                typeBtn3.setTextColor(getResources().getColor(R.color.white));
                                typeBtn3.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            } else if (typeStrarr[i].equals("框装")) {
                                mType4 = 1;
                                typeBtn4.setTextColor(getResources().getColor(R.color.white));
                                typeBtn4.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            } else if (typeStrarr[i].equals("泡沫箱")) {
                                mType5 = 1;
                                typeBtn5.setTextColor(getResources().getColor(R.color.white));
                                typeBtn5.setBackground(getResources().getDrawable(R.drawable.bg_theme_30dp));
                            }
                        }
                    }

                }else {
                    // On a server error only the message is shown and the form stays as init left
                    // it.
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }
}
