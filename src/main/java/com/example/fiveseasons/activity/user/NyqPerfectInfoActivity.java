/*
 * Runs the profile-completion screen, where the user fills in name, phone, industry flags, role,
 * province/city/district, market, description and avatar, then submits them in one update call. On
 * start it applies any role and industry passed in the launching Intent and then loads the server
 * profile, which only fills role and industries if comrole is still 0. Choosing a region refreshes
 * marketList, which the market picker reads. Picking an avatar uploads it and replaces
 * wxheadimgurl. All of these screen fields feed editInfo, and a successful save either finishes
 * the screen or first shows a verification dialog, depending on mCanBack.
 */
package com.example.fiveseasons.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.login.EditMobliActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.RealAttesDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.MarketListInfo;
import com.example.fiveseasons.entity.OssSignInfo;
import com.example.fiveseasons.newEntity.UserRolesInfo;
import com.example.fiveseasons.newEntity.Userinfo;
import com.example.fiveseasons.oss.AliyunUploadFile;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.FileUtils;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.view.CircleImageView;
import com.example.fiveseasons.view.GlideLoaderOther;
import com.lcw.library.imagepicker.ImagePicker;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/***********************************************************************
 *
 *<p>类  名：完善信息页面
 *<p>功  能：完善信息
 ***********************************************************************/
public class NyqPerfectInfoActivity extends AppActivity {

    /**
     * 返回键
     */
    @BindView(R.id.back_view)
    ImageView backView;
    /**
     * 水果
     */
    @BindView(R.id.fruits_layout)
    LinearLayout fruitsLayout;
    /**
     * 蔬菜
     */
    @BindView(R.id.greens_layout)
    LinearLayout greensLayout;
    /**
     * 企业或个人名称
     */
    @BindView(R.id.comname_view)
    EditText comnameView;
    /**
     * 地区选择
     */
    @BindView(R.id.comprov_view)
    TextView comprovView;
    /**
     * 角色选择
     */
    @BindView(R.id.comrole_select_view)
    TextView comroleSelectView;
    /**
     * 手机号码
     */
    @BindView(R.id.comtel_view)
    TextView comtelView;
    /**
     * 个人头像
     */
    @BindView(R.id.head_view)
    CircleImageView headView;
    /**
     * 头像布局
     */
    @BindView(R.id.head_view_layout)
    RelativeLayout headViewLayout;
    /**
     * 选择市场
     */
    @BindView(R.id.market_view)
    TextView marketView;
    /**
     * 选择市场父布局
     */
    @BindView(R.id.market_layout)
    RelativeLayout marketLayout;
    /**
     * 完成按钮
     */
    @BindView(R.id.save_btn)
    Button saveBtn;
    /**
     * 公司或个人详细信息
     */
    @BindView(R.id.comcontent_view)
    EditText comcontentView;
    /**
     * 公司或个人详细信息当前字数
     */
    @BindView(R.id.words_num_view)
    TextView wordsNumView;
    /**
     * 角色ID
     */
    private int comrole = 0;
    /**
     * 蔬菜或水果的值
     */
    private int markettype1 = 1, markettype2 = 0;
    /**
     * 市场选择器
     */
    private OptionsPickerView marketNamePicker;
    /**
     * 已选择的市场ID
     */
    private int commarke = 0;
    /**
     * 用户头像
     */
    private String wxheadimgurl = "";
    /**
     * 省市区选择
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * 为true时禁止返回
     */
    private boolean mCanBack;
    /**
     * 当前地区下的市场列表
     */
    private List<MarketListInfo.ResultBean> marketList = new ArrayList<>();
    /**
     * 身份选择的请求码
     */
    private static final int REQUEST_TWO = 2;
    /**
     * 当前选择的地区
     */
    private String comprov, comcity, comdistrict;

    @Override
    protected int getContentView() {
        // Layout inflated by the AppActivity base before init runs, so the ButterKnife-bound
        // fields below are usable from init onward.
        return R.layout.activity_nyq_perfect_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Listeners must exist before the Intent values and server data start changing the views.
        initView();
        // Intent extras are applied before the profile request, so a role passed in sets comrole
        // to non-zero and the later server response will not overwrite it.
        getDialogInfo();
        // Asynchronous; its callback fills the form and, if a province is stored, also loads that
        // region's market list.
        getUserInfo();
    }

    private void initView() {
        // The city picker needs a Context before showCityPicker can be called from the region
        // click handler.
        mPicker.init(mContext);
        backView.setOnClickListener(onClickListener);
        fruitsLayout.setOnClickListener(onClickListener);
        greensLayout.setOnClickListener(onClickListener);
        comprovView.setOnClickListener(onClickListener);
        marketView.setOnClickListener(onClickListener);
        comroleSelectView.setOnClickListener(onClickListener);
        headViewLayout.setOnClickListener(onClickListener);
        saveBtn.setOnClickListener(onClickListener);
        comtelView.setOnClickListener(onClickListener);
        // Only afterTextChanged does work; it keeps the "n/300" counter in step with the
        // description field.
        comcontentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is display only; for example 42 characters shows "42/300", and
                // nothing here stops input beyond 300.
                int length = editable.length();
                wordsNumView.setText(length+"/300");
            }
        });
    }

    /**
     * 修改个人信息
     */
    private void editInfo() {
        // The phone is read from a TextView filled by the profile request, not typed here; it is
        // changed through EditMobliActivity.
        String comname = comnameView.getText().toString();
        String comtel = comtelView.getText().toString();
        String comcontent = comcontentView.getText().toString();
        // Checks run in a fixed order and stop at the first failure, so only one toast shows per
        // save attempt.
        if (TextUtils.isEmpty(comname)) {
            shortToast("请输入公司或个人名称");
            return;
        }
        if (TextUtils.isEmpty(comtel)) {
            shortToast("请输入手机号码");
            return;
        }
        // Only the length is checked, so any 11 characters pass; for example "1380013800" (10
        // digits) is rejected.
        if (comtel.length() != 11) {
            shortToast("请输入正确的手机号码");
            return;
        }
        // At least one industry flag must be non-zero; markettype1 starts at 1, so this only fails
        // after both flags are set to 0 by the Intent, the profile or the identity screen.
        if ((markettype1 == 0) && (markettype2 == 0)) {
            shortToast("请选择行业");
            return;
        }
        // Only the province is checked; comcity and comdistrict are sent as they are, and commarke
        // may still be 0 if no market was picked.
        if (TextUtils.isEmpty(comprov)) {
            shortToast("请选择地区");
            return;
        }
        // Coordinates fall back to empty strings when the shared location on MainActivity is null,
        // and the save still goes ahead.
        String mLatitude = "", mlongitude = "";
        // Read from the static location held by MainActivity; its values are formatted as strings
        // by concatenation.
        if (null != MainActivity.mAMapLocation) {
            mLatitude = MainActivity.mAMapLocation.getLatitude() + "";
            mlongitude = MainActivity.mAMapLocation.getLongitude() + "";
        }
        // wxheadimgurl is whatever the profile load or the last finished upload set, so saving
        // before an avatar upload completes sends the previous URL.
        ContentV1Api.userupdata(mContext, wxheadimgurl, comname, comtel, comrole, markettype1, markettype2, comprov, comcity, comdistrict, commarke, comcontent, mLatitude, mlongitude, new StringCallbacks() {
            @Override
            protected List<String> onSure(String msg, String data) {
                DataBean dataBean = JSONObject.parseObject(msg, DataBean.class);
                // An error code of 0 is treated as success; any other value shows the server's
                // message and leaves the screen open.
                if (dataBean.getError() == 0) {
                    shortToast("保存成功");
                    // The role and name are stored locally only after the server accepts the update.
                    AppSharedPreferences.getInstance(mContext).setInt("comrole", comrole);
                    AppSharedPreferences.getInstance(mContext).set("comname", comname);
                    FileUtils.cleanLuBImage();
                    // When back navigation is blocked (mCanBack true), the user must pass through
                    // the verification dialog before the screen closes.
                    if (mCanBack) {
                        // Both dialog choices end in finish, so the screen always closes once the
                        // user answers.
                        RealAttesDialog mDialog = new RealAttesDialog(mContext, new RealAttesDialog.ConfirmInterface() {
                            @Override
                            public void backConfirm(int dd) {
                                // A choice value of 0 stores isidcer = 1 locally; any other value
                                // opens RealAttestationActivity.
                                if (dd == 0) {
                                    AppSharedPreferences.getInstance(mContext).setInt("isidcer", 1);
                                } else {
                                    Intent intent = new Intent(mContext, RealAttestationActivity.class);
                                    mContext.startActivity(intent);
                                }
                                finish();
                            }
                        });
                        mDialog.show();
                    } else {
                        // With back navigation allowed, a successful save simply closes the
                        // screen.
                        finish();
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 获得市场列表
     */
    private void getMarketList() {
        // Fetches markets for the current province and city; the district is not sent.
        ContentV1Api.provcitymarke(mContext, comprov, comcity, new StringCallbacks() {
            @Override
            protected List<String> onSure(String msg, String data) {
                DataBean dataBean = JSONObject.parseObject(msg, DataBean.class);
                // On success the whole list is replaced, so markets from an earlier region never
                // mix with the new one.
                if (dataBean.getError() == 0) {
                    MarketListInfo marketListInfo = JSONObject.parseObject(msg, MarketListInfo.class);
                    // Clearing happens inside the callback, so until the response arrives the
                    // picker still shows the previous region's markets.
                    marketList.clear();
                    marketList.addAll(marketListInfo.getResult());
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 获取个人资料
     */
    private void getUserInfo() {
        // The response is parsed twice: once as DataBean for the error code, and again as Userinfo
        // for the profile.
        ContentV1Api.userinfo(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(String msg, String data) {
                DataBean dataBean = JSONObject.parseObject(msg, DataBean.class);
                if (dataBean.getError() == 0) {
                    Userinfo userinfo = JSONObject.parseObject(msg, Userinfo.class);
                    wxheadimgurl = userinfo.getResult().getWxheadimgurl();
                    // If the avatar view is null, every form update below is skipped, while
                    // wxheadimgurl has already been set from the response.
                    if (null != headView) {
                        Glide.with((Activity) mContext).load(wxheadimgurl).error(R.mipmap.touxiang2).into(headView);
                        comnameView.setText(userinfo.getResult().getComname());
                        comtelView.setText(userinfo.getResult().getUsertel());
                        comcontentView.setText(userinfo.getResult().getComcontent());
                        // Role and industries come from the server only when nothing has set
                        // comrole yet, so values from the Intent or the identity screen take
                        // priority.
                        if (comrole == 0) {
                            comrole = userinfo.getResult().getComrole();
                            markettype1 = userinfo.getResult().getComindustry1();
                            markettype2 = userinfo.getResult().getComindustry2();
                            // Role label format is name plus two spaces, then "蔬菜  " if
                            // markettype1 is 1 and "水果  " if markettype2 is 1; for example role
                            // "A" with both flags set gives "A  蔬菜  水果  ".
                            String roleStr=userinfo.getResult().getComrolename() + "  ";
                            if (markettype1 == 1) {
                                roleStr += "蔬菜  ";
                            }
                            if (markettype2 == 1) {
                                roleStr += "水果  ";
                            }
                            comroleSelectView.setText(roleStr);
                        }
                        String comprovname = userinfo.getResult().getComprovname();
                        String comcityname = userinfo.getResult().getComcityname();
                        String comdistrictname = userinfo.getResult().getComdistrictname();
                        // The stored region is used only when a province name exists; it then
                        // triggers a market list fetch so the market picker has data.
                        if (!TextUtils.isEmpty(comprovname)) {
                            comprov = comprovname;
                            comcity = comcityname;
                            comdistrict = comdistrictname;
                            comprovView.setText(comprov + "  " + comcity + "  " + comdistrict);
                            getMarketList();
                        }
                        // The market id is taken only together with a non-empty market name,
                        // otherwise commarke stays at its current value.
                        if (!TextUtils.isEmpty(userinfo.getResult().getCommarkename())) {
                            commarke = userinfo.getResult().getCommarkeid();
                            marketView.setText(userinfo.getResult().getCommarkename());
                        }
                        // Sets the description a second time, which fires the TextWatcher again
                        // and refreshes the word counter.
                        comcontentView.setText(userinfo.getResult().getComcontent());
                    }
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 选择市场
     */
    private void showSelectMarketPicker(final TextView tv) {
        // A new picker is built on every call, so it always lists the current contents of
        // marketList.
        marketNamePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index options1 maps straight into marketList; for example with three markets,
                // options1 = 1 selects the second entry and stores its id in commarke.
                if(marketList.size()!=0){
                    String marketname = marketList.get(options1).getMarketname();
                    tv.setHint("");
                    tv.setText(marketname);
                    // commarke is the value editInfo sends, so it must stay in step with the
                    // displayed market name.
                    commarke = marketList.get(options1).getId();
                    marketView.setText(marketList.get(options1).getMarketname());
                }else {
                    marketView.setText("请选择市场");
                }
            }
        }).setLayoutRes(R.layout.popup_custom_pick_options_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's confirm and close views replace the picker's built-in
                // buttons; confirm is the only path that calls the select listener.
                TextView confirm = v.findViewById(R.id.confirm);
                RelativeLayout rlClose = v.findViewById(R.id.close_layout);
                TextView titlename = v.findViewById(R.id.titles);
                titlename.setText("选择市场");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData sends the current wheel position to the select listener;
                        // dismiss alone, as on the close button, leaves commarke unchanged.
                        marketNamePicker.returnData();
                        marketNamePicker.dismiss();
                    }
                });
                rlClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marketNamePicker.dismiss();
                    }
                });
            }
        })
                .setTextColorCenter(getResources().getColor(R.color.color_333333))
                .setContentTextSize(14)
                .setLineSpacingMultiplier(3)
                .setDividerColor(getResources().getColor(R.color.color_999999))
                .isDialog(false)
                .build();
        // The picker shows market names in the same order as marketList, so wheel positions and
        // list indexes line up.
        List workerList = new ArrayList();
        for (int index = 0; index < marketList.size(); index++) {
            workerList.add(marketList.get(index).getMarketname());
        }
        // With an empty marketList the wheel is empty, and confirming resets the label to "请选择市场"
        // without touching commarke.
        marketNamePicker.setPicker(workerList);
        marketNamePicker.show();
    }

    /**
     * 图片以及身份选择
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes are handled: 8 for the ImagePicker avatar pick, and REQUEST_TWO for
        // the identity screen.
        super.onActivityResult(requestCode, resultCode, data);
        // The code 8 matches the value passed to ImagePicker.start in the avatar click handler.
        if ((requestCode == 8) && (null != data)) {
            ArrayList<String> mSelectItemArray = data.getStringArrayListExtra("selectItems");
            // Only the first selected path is used; the picker is set to a maximum of one image.
            if (mSelectItemArray.size() != 0) {
                // The local file is shown right away and then uploaded; wxheadimgurl changes only
                // when the upload reports success.
                if (Utils.isPathExist(mSelectItemArray.get(0))) {
                    mSelectItemArray.add(mSelectItemArray.get(0));
                    Glide.with(mContext).load(new File(mSelectItemArray.get(0))).error(R.mipmap.touxiang2).into(headView);
                    getOssSign(mSelectItemArray.get(0));
                } else {
                    shortToast("无效图片,请重新选择");
                }
            }
        } else if ((requestCode == REQUEST_TWO) && (null != data)) {
            getChooseIdentityInfo(data);
        }
    }

    /**
     * One shared listener serves every clickable view; ids without a case, such as the fruit and
     * vegetable layouts, do nothing here.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_view://返回键
                    finish();
                    break;
                // Picking a new region also clears the chosen market and reloads the market list
                // for that region.
                case R.id.comprov_view://选择地区
                    Utils.goneForced(mContext, marketView);
                    CityConfig cityConfig = new CityConfig.Builder().visibleItemsCount(8).build();
                    cityConfig.setConfirmTextColorStr("#69BB65");
                    cityConfig.setCustomItemLayout(R.layout.item_city);
                    cityConfig.setCustomItemTextViewId(R.id.item_city_name_tv);
                    mPicker.setConfig(cityConfig);
                    // The listener is replaced on each open, so only the latest selection writes
                    // comprov, comcity and comdistrict.
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            comprov = province.getName();
                            comcity = city.getName();
                            comdistrict = district.getName();
                            // The request runs before comprovView is updated, but it already uses
                            // the new province and city set just above.
                            getMarketList();
                            marketView.setText("请选择市场");
                            // Resetting to 0 stops a market from the previous region being
                            // submitted with the new region.
                            commarke = 0;
                            comprovView.setText(province.getName() + "  " + city.getName() + "  " + district.getName());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    //显示
                    mPicker.showCityPicker();
                    break;
                // Passes the current industry flags and role id; the result comes back under
                // REQUEST_TWO with the keys comindustry3, comindustry4 and selectInfo1.
                case R.id.comrole_select_view://身份选择
                    Utils.goneForced(mContext, marketView);
                    Intent intent = new Intent(mContext, ChooseIdentityActivity.class);
                    intent.putExtra("comindustry1", markettype1);
                    intent.putExtra("comindustry2", markettype2);
                    intent.putExtra("comrole", comrole);
                    startActivityForResult(intent, REQUEST_TWO);
                    break;
                case R.id.head_view_layout://头像选择
                    Utils.goneForced(mContext, marketView);
                    // Single-image pick with camera allowed and videos hidden; the result arrives
                    // in onActivityResult with request code 8.
                    ImagePicker.getInstance()
                            .setTitle("图片")//设置标题
                            .showCamera(true)//设置是否显示拍照按钮
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(true)//设置图片视频不能同时选择
                            .setMaxCount(1)//设置最大选择图片数目
                            .setImageLoader(new GlideLoaderOther())//设置自定义图片加载器
                            .start(mContext, 8);//8为选择图片的requestCode
                    break;
                case R.id.market_view://市场选择
                    Utils.goneForced(mContext, marketView);
                    // Without a province there is no market list to show, so the picker is not
                    // opened.
                    if (TextUtils.isEmpty(comprov)) {
                        shortToast("请选择地区");
                    } else {
                        showSelectMarketPicker(marketView);
                    }
                    break;
                // Opens EditMobliActivity with the current number under "phone"; it is not started
                // for a result, so nothing here updates comtelView afterwards.
                case R.id.comtel_view://手机号码
                    Utils.goneForced(mContext, marketView);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", comtelView.getText().toString());
                    goActivity(EditMobliActivity.class, bundle);
                    break;
                // All checks and the network call live in editInfo; the button has no guard
                // against repeated taps.
                case R.id.save_btn://保存按钮
                    editInfo();
                    break;
            }
        }
    };

    /**
     * 获得Oss签名
     */
    private void getOssSign(String path) {
        // The signature request comes first because AliyunUploadFile needs its first result entry
        // to upload the local file.
        ContentV1Api.getOssSign(mContext, 1, new StringCallbacks() {
            @Override
            protected List<String> onSure(String msg, String data) {
                DataBean dataBean = JSONObject.parseObject(msg, DataBean.class);
                // On error the upload never starts, and the avatar preview keeps the local image
                // while wxheadimgurl keeps its old value.
                if (dataBean.getError() == 0) {
                    OssSignInfo ossSignInfo = JSONObject.parseObject(msg, OssSignInfo.class);
                    AliyunUploadFile mUploadFile = new AliyunUploadFile(new AliyunUploadFile.AliyunUploadView() {
                        @Override
                        public void UploadSuccess(String path) {
                            // The upload callback's path parameter shadows the local file path;
                            // wxheadimgurl becomes the uploaded value that editInfo submits.
                            wxheadimgurl = path;
                            shortToast("头像上传成功");
                        }

                        @Override
                        public void Uploaddefeated(String words) {
                            shortToast(words);
                        }
                    });
                    // The first name returned by Utils.uploadFileName is passed to the upload
                    // together with the local file path.
                    List<String> strings = Utils.uploadFileName(mContext, 1);
                    mUploadFile.UploadFile(mContext, ossSignInfo.getResult().get(0), strings.get(0), path);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 获取弹窗传递的值
     */
    private void getDialogInfo() {
        // Reads what the launching screen passed in; -1 means no industry extras, and
        // setIntentView then changes nothing.
        Intent intent = getIntent();
        int comindustry1 = intent.getIntExtra("comindustry1", -1);
        int comindustry2 = intent.getIntExtra("comindustry2", -1);
        UserRolesInfo.ResultBean selectInfo = (UserRolesInfo.ResultBean) getIntent().getSerializableExtra("selectInfo");
        setIntentView(comindustry1, comindustry2, selectInfo);
        // canFinsh controls both the hidden back arrow and the post-save dialog; it defaults to
        // false when absent.
        mCanBack = intent.getBooleanExtra("canFinsh", false);
        // The same flag makes onKeyDown swallow the hardware back key without closing the screen.
        if (mCanBack) {//不能返回隐藏返回键
            backView.setVisibility(View.GONE);
        }
    }


    /**
     * 返回修改之后的值
     */
    private void getChooseIdentityInfo(Intent data) {
        // The identity screen returns its values under different keys than the launch Intent, but
        // both feed setIntentView.
        int comindustry1 = data.getIntExtra("comindustry3", -1);
        int comindustry2 = data.getIntExtra("comindustry4", -1);
        UserRolesInfo.ResultBean selectInfo1 = (UserRolesInfo.ResultBean) data.getSerializableExtra("selectInfo1");
        setIntentView(comindustry1, comindustry2, selectInfo1);
    }

    /**
     * 设置行业类型
     *
     * @param comindustry1 蔬菜
     * @param comindustry2 水果
     * @param info 所选角色
     */
    private void setIntentView(int comindustry1, int comindustry2, UserRolesInfo.ResultBean info) {
        // -1 is the "no value" sentinel; when it is not -1, info is dereferenced, so a role object
        // must come with the flags.
        if (comindustry1 != -1) {
            markettype1 = comindustry1;
            markettype2 = comindustry2;
            // Setting comrole here also stops a later profile response from overwriting role and
            // industries, because of its comrole == 0 check.
            comrole = info.getId();
            // Label format matches getUserInfo: role name, then "蔬菜  " and/or "水果  " for flags
            // equal to 1.
            String role = info.getRolename() + "  ";
            if (markettype1 == 1) {
                role += "蔬菜  ";
            }
            if (markettype2 == 1) {
                role += "水果  ";
            }
            comroleSelectView.setText(role);
        }
    }

    /**
     * 返回键：允许返回时关闭页面，否则拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        // The back key is always consumed; it closes the screen only when mCanBack is false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mCanBack) {
                finish();
            }
            return true;
        }
        // Other keys go to the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }

}
