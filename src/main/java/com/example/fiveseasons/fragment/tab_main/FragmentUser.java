/*
 * Shows the signed-in user's profile page. Each time the fragment resumes or becomes visible, a
 * user with no stored user id is sent to login. Otherwise it requests the profile and the unread
 * comment count, and fills the bound views from the two responses. The parsed profile is kept in
 * mUserinfo, which the shared click listener reads for the service phone number and real-name
 * state. showRealAttestationHint also reads it to show the real-name prompt at most once per
 * fragment instance. Both response callbacks check views for null because unbinding nulls them
 * while a request may still be pending.
 */
package com.example.fiveseasons.fragment.tab_main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.debtBackup.MainBillNewActivity;
import com.example.fiveseasons.activity.login.LoginNewActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.activity.user.GiveUpActivity;
import com.example.fiveseasons.activity.user.LooktelActivity;
import com.example.fiveseasons.activity.user.MyCommentActivity;
import com.example.fiveseasons.activity.user.NyqPerfectInfoActivity;
import com.example.fiveseasons.activity.user.OpenVipNewActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.activity.user.RealAttesResultActivity;
import com.example.fiveseasons.activity.user.RealAttestationActivity;
import com.example.fiveseasons.activity.user.SetActivity;
import com.example.fiveseasons.activity.user.WhoAttentionActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.dialog.RealAttesDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.DiscusnoticeInfo;
import com.example.fiveseasons.newEntity.Userinfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.DateUtils;
import com.example.fiveseasons.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Layout comes from getLayoutId; the fields below are filled and nulled by
 * FragmentUser_ViewBinding, so any of them can be null after unbinding.
 */
public class FragmentUser extends AppFragment {
    @BindView(R.id.head_view)
    CircleImageView headView;
    @BindView(R.id.set_view)
    ImageView setView;
    @BindView(R.id.edit_info_view)
    TextView editInfoView;
    @BindView(R.id.user_view)
    TextView userView;
    @BindView(R.id.is_idcer_view)
    ImageView isIdcerView;
    @BindView(R.id.is_vip_view)
    ImageView isVipView;
    @BindView(R.id.user_address_view)
    TextView userAddressView;
    @BindView(R.id.infonum)
    TextView infonum;
    @BindView(R.id.telnum)
    TextView telnum;
    @BindView(R.id.infotime)
    TextView infotime;
    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.layout_3)
    RelativeLayout layout3;
    @BindView(R.id.layout_4)
    RelativeLayout layout4;
    @BindView(R.id.layout_6)
    RelativeLayout layout6;
    @BindView(R.id.layout_7)
    RelativeLayout layout7;
    @BindView(R.id.layout_8)
    RelativeLayout layout8;
    @BindView(R.id.telnum_layout)
    LinearLayout telNumLayout;
    @BindView(R.id.qkbf_layout)
    LinearLayout qkbfLayout;
    @BindView(R.id.who_attention_layout)
    LinearLayout whoAttentionLayout;
    @BindView(R.id.tools_layout)
    LinearLayout toolsLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.user_id_view)
    TextView userIdView;
    @BindView(R.id.user_phone_view)
    TextView userPhoneView;
    @BindView(R.id.pl_num_view)
    TextView plNumView;
    @BindView(R.id.purchase_vip_btn)
    Button purchaseVipBtn;
    @BindView(R.id.vip_bg_layout)
    RelativeLayout vipBgLayout;
    @BindView(R.id.no_vip_view)
    TextView noVipView;
    @BindView(R.id.have_vip_layout)
    LinearLayout haveVipLayout;
    @BindView(R.id.vip_type_view)
    TextView vipTypeView;
    @BindView(R.id.vip_end_view)
    TextView vipEndView;
    @BindView(R.id.item_vip_view)
    ImageView itemVipView;

    /**
     * Null until the first successful userinfo response; replaced by each later one, so clicks
     * always see the most recently loaded profile.
     */
    private Userinfo mUserinfo;

    /** Set once the real-name prompt check has run with loaded userinfo. */
    private boolean mHintChecked;

    /**
     * Runs once the views are bound; wires the click listener, then reports a "Mine" event with a
     * matching "click" attribute to the Umeng analytics SDK.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();

        //友盟统计
        Map<String, Object> map = new HashMap<>();
        map.put("click", "Mine");
        MobclickAgent.onEventObject(getContext(), "Mine", map);

    }

    @Override
    protected void initData() {
        // Shows the real-name prompt if mUserinfo was already loaded when this runs;
        // otherwise the first successful userinfo response runs the check.
        showRealAttestationHint();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the fragment is attached, when getContext() is null, and the
        // lookups below need a context; becoming hidden triggers nothing.
        if (!isVisibleToUser || getContext() == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so a missing id and an empty stored id
        // both lead to the login screen.
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(getContext()).getUserId())){
            goActivity(LoginNewActivity.class);
        }else {
            getUserInfo();
            discusnotice();
        }
    }

    /**
     * Same branch as setUserVisibleHint, so becoming visible while resumed can send both requests
     * twice; each response simply re-renders the same views.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AppSharedPreferences.getInstance(getContext()).getUserId())){
            goActivity(LoginNewActivity.class);
        }else {
            getUserInfo();
            discusnotice();
        }
    }

    /**
     * One shared listener serves every row, and it picks the action by view id. A view wired here
     * whose id has no case in the switch does nothing when clicked.
     */
    private void initView() {
        editInfoView.setOnClickListener(onClickListener);
        layout1.setOnClickListener(onClickListener);
        layout2.setOnClickListener(onClickListener);
        layout3.setOnClickListener(onClickListener);
        layout4.setOnClickListener(onClickListener);
        layout6.setOnClickListener(onClickListener);
        layout7.setOnClickListener(onClickListener);
        layout8.setOnClickListener(onClickListener);
        telNumLayout.setOnClickListener(onClickListener);
        setView.setOnClickListener(onClickListener);
        qkbfLayout.setOnClickListener(onClickListener);
        headLayout.setOnClickListener(onClickListener);
        purchaseVipBtn.setOnClickListener(onClickListener);
        whoAttentionLayout.setOnClickListener(onClickListener);
    }

    //获取个人信息
    private void getUserInfo() {
        // The callback runs later, possibly after the views were unbound, which is why its body
        // re-checks fields before touching them.
        ContentV1Api.userinfo(getContext(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String extra) {
                // The response is parsed twice: first into DataBean to read the error code and
                // message, then, only when error is 0, into Userinfo for the full profile.
                DataBean userinfo = JSONObject.parseObject(response, DataBean.class);
                if (userinfo.getError() == 0) {
                    Userinfo result = JSONObject.parseObject(response, Userinfo.class);
                    // Stored before the view check, so even when the views are gone the click
                    // handlers and the hint check still get the fresh profile.
                    mUserinfo = result;
                    if (headView == null || userView == null) {
                        return null;
                    }
                    // Runs the real-name prompt check now that mUserinfo is set; the check itself
                    // ensures the prompt appears only once.
                    showRealAttestationHint();
                    Glide.with(getContext())
                            .load(result.getResult().getWxheadimgurl())
                            .error(R.mipmap.touxiang2)
                            .into(headView);
                    // Appending "" turns the value into a String for setText, whatever type the
                    // getter returns.
                    userView.setText(result.getResult().getComname() + "");
                    // This null check guards the rest of the block, which writes counters, phone,
                    // ID, address and the membership card.
                    if (userAddressView != null) {
                        infonum.setText(result.getResult().getTotaseenum() + "");
                        telnum.setText(result.getResult().getTelnum() + "");
                        infotime.setText(result.getResult().getFavornum() + "");
                        userPhoneView.setText("绑定手机：" + result.getResult().getUsertel());
                        // The displayed ID is read from local preferences, not from the response.
                        userIdView.setText("ID：" + AppSharedPreferences.getInstance(getContext()).getImNum());
                        // An empty or null market name hides the address line entirely rather than
                        // leaving a blank row.
                        if (!TextUtils.isEmpty(result.getResult().getCommarkename())){
                            userAddressView.setVisibility(View.VISIBLE);
                            userAddressView.setText(result.getResult().getCommarkename());
                        }else {
                            userAddressView.setVisibility(View.GONE);
                        }
                        // isvip 0 means no membership; any nonzero value shows the member card,
                        // renew text and expiry date, formatted by DateUtils.getStrTime5 with "到期"
                        // appended.
                        int isVip = result.getResult().getIsvip();
                        if (isVip != 0){
                            purchaseVipBtn.setText("立即续费");
                            vipEndView.setText(DateUtils.getStrTime5(result.getResult().getVipendtime())+ "到期");
                            vipBgLayout.setBackgroundResource(R.mipmap.wdbg1);
                            itemVipView.setVisibility(View.VISIBLE);
                            noVipView.setVisibility(View.GONE);
                            haveVipLayout.setVisibility(View.VISIBLE);
                            isVipView.setVisibility(View.VISIBLE);
                            // Only 1, 2 and 3 have labels (monthly, quarterly, yearly); any other
                            // nonzero value leaves vipTypeView with whatever text it already had.
                            switch (isVip){
                                case 1:
                                    vipTypeView.setText("月会员");
                                    break;
                                case 2:
                                    vipTypeView.setText("季会员");
                                    break;
                                case 3:
                                    vipTypeView.setText("年会员");
                                    break;
                            }
                        }else {
                            purchaseVipBtn.setText("立即开通");
                            noVipView.setVisibility(View.VISIBLE);
                            haveVipLayout.setVisibility(View.GONE);
                            itemVipView.setVisibility(View.GONE);
                            vipBgLayout.setBackgroundResource(R.mipmap.wdbg);
                            isVipView.setVisibility(View.GONE);
                        }
                    }
                    // The verified badge shows only when isidcer is 2; 0, 1 or any other value
                    // hides it. This runs even when userAddressView is null, so isIdcerView is not
                    // null-checked here.
                    if (mUserinfo.getResult().getIsidcer() == 2) {
                        isIdcerView.setVisibility(View.VISIBLE);
                    } else {
                        isIdcerView.setVisibility(View.GONE);
                    }
                } else {
                    // A nonzero error shows the server's message as a toast and leaves mUserinfo
                    // and the views unchanged.
                    shortToast(userinfo.getMsg());
                }
                return null;
            }
        });
    }

    private void discusnotice() {
        // Fetches the count of unread comment notices; a nonzero error code is ignored and the
        // badge keeps its previous state.
        ContentV1Api.discusnotice(getContext(), new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String extra) {
                DataBean dataBean = JSONObject.parseObject(response, DataBean.class);
                if (dataBean.getError() == 0) {
                    DiscusnoticeInfo discusnoticeInfo = JSONObject.parseObject(response, DiscusnoticeInfo.class);
                    if (plNumView != null) {
                        // A count of 0 or below hides the badge; for example a count of 3 shows
                        // the badge with the text "3".
                        if (discusnoticeInfo.getResult().getCount() > 0) {
                            plNumView.setVisibility(View.VISIBLE);
                            plNumView.setText(discusnoticeInfo.getResult().getCount() + "");
                        } else {
                            plNumView.setVisibility(View.GONE);
                        }
                    }
                }
                return null;
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rows map to screens by id; layout_1 and edit_info_view share one target through the
            // empty case falling through.
            switch (view.getId()) {
                case R.id.set_view://设置
                    goActivity(SetActivity.class);
                    break;
                case R.id.layout_1:
                case R.id.edit_info_view:
                    goActivity(NyqPerfectInfoActivity.class);
                    break;
                case R.id.layout_2://发布管理
                    goActivity(OrdinaryPublishActivity.class);
                    break;
                case R.id.layout_3:
                    goActivity(GiveUpActivity.class);
                    break;
                case R.id.layout_6://拨打客服电话
                    // The service phone number comes from the loaded profile, so before the first
                    // successful response this click does nothing.
                    if (mUserinfo == null) break;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed.
                    intent.setData(Uri.parse("tel:" + mUserinfo.getResult().getServicetel()));
                    startActivity(intent);
                    break;
                case R.id.layout_7:// 我的评论
                    goActivity(MyCommentActivity.class);
                    break;
                case R.id.layout_8:// 实名认证
                    if (mUserinfo == null) break;
                    // isidcer 0 opens the form to submit real-name details; any other state opens
                    // the result screen with the state, name, number and reasons passed as extras.
                    if (mUserinfo.getResult().getIsidcer() == 0) {
                        goActivity(RealAttestationActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("isidcer", mUserinfo.getResult().getIsidcer());
                        bundle.putString("idcername", mUserinfo.getResult().getIdcername());
                        bundle.putString("idcernumber", mUserinfo.getResult().getIdcernumber());
                        bundle.putString("reasons", mUserinfo.getResult().getReasons());
                        goActivity(RealAttesResultActivity.class, bundle);
                    }
                    break;
                case R.id.telnum_layout:// 通话记录
                    goActivity(LooktelActivity.class);
                    break;
                case R.id.qkbf_layout:
                    goActivity(MainBillNewActivity.class);
                    break;
                case R.id.who_attention_layout:
                    goActivity(WhoAttentionActivity.class);
                    break;
                case R.id.head_layout:
                    // Opens the user's own public home page by passing the stored user id as
                    // "aduserid".
                    Bundle bundle = new Bundle();
                    bundle.putString("aduserid", AppSharedPreferences.getInstance(mActivity).getUserId());
                    goActivity(CustomerHomeActivity.class,bundle);
                    break;
                case R.id.purchase_vip_btn:
                    goActivity(OpenVipNewActivity.class);
                    break;
            }
        }
    };
    //显示实名认证提示框
    private void showRealAttestationHint(){
        // Without a loaded profile there is nothing to check; mHintChecked makes this run once,
        // whether it is first reached from initData or from the userinfo response.
        if (mUserinfo == null || mHintChecked) {
            return;
        }
        // Set before the dialog is built, so later profile refreshes cannot queue a second prompt
        // even if the user leaves this one open.
        mHintChecked = true;
        int idCer = mUserinfo.getResult().getIsidcer();
        int ignore = AppSharedPreferences.getInstance(getContext()).getIdCer();
        // The prompt appears only when the profile says no real-name submission (isidcer 0) and
        // the locally stored getIdCer value is -1.
        if (idCer == 0 && ignore == -1){

            new RealAttesDialog(getContext(), new RealAttesDialog.ConfirmInterface() {
                @Override
                public void backConfirm(int choose) {
                    // choose 0 writes 1 under the "isidcer" preference key; any other choice opens
                    // the real-name form.
                    if (choose == 0) {
                        AppSharedPreferences.getInstance(getContext()).setInt("isidcer",1);
                    }else {
                        Intent intent = new Intent(getContext(), RealAttestationActivity.class);
                        getContext().startActivity(intent);
                    }
                }
            }).show();
        }
    }
}
