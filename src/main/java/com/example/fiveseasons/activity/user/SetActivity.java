/*
 * A settings screen that shows the bound WeChat nickname and phone number. It opens screens to
 * change the nickname, phone and password, and it handles logout. User info is fetched from the
 * server in init and again in onResume, so values changed in the sub-screens show on return. Once
 * the user confirms logout, the stored session values are blanked, TUIKit is signed out, and the
 * login screen opens in a cleared task.
 */
package com.example.fiveseasons.activity.user;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.login.EditMobliActivity;
import com.example.fiveseasons.activity.login.LoginNewActivity;
import com.example.fiveseasons.activity.login.UpPassActivity;
import com.example.fiveseasons.activity.login.UpWxActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ConfirmDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.Userinfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

public class SetActivity extends AppActivity {
    @BindView(R.id.login_out_btn)
    Button loginOutBtn;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.layout_2)
    RelativeLayout layout_2;
    @BindView(R.id.layout_3)
    RelativeLayout layout_3;
    @BindView(R.id.wx_nick_view)
    TextView wxView;
    @BindView(R.id.tel_view)
    TextView telView;
    @Override
    protected void init(Bundle savedInstanceState) {
        // The request is made before the listeners are set. The labels are filled only when the
        // asynchronous reply arrives.
        getUserInfo();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here refreshes the nickname and phone after returning from the edit screens.
        getUserInfo();
    }

    private void initView(){
        loginOutBtn.setOnClickListener(onClickListener);
        backView.setOnClickListener(onClickListener);
        layout_1.setOnClickListener(onClickListener);
        layout_2.setOnClickListener(onClickListener);
        layout_3.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.back_view:
                    finish();
                    break;
                case R.id.login_out_btn:
                    loginOut();
                    break;
                case R.id.layout_1:
                    // The nickname shown on screen is passed on as is. It is empty if the user
                    // info reply has not arrived or has failed.
                    String wxNick = wxView.getText().toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("wxNick",wxNick);
                    goActivity(UpWxActivity.class,bundle);
                    break;
                case R.id.layout_2:
                    String phone = telView.getText().toString();

                    // An empty phone label can mean no number is bound or that info has not
                    // loaded. In both cases the edit screen is not opened.
                    if (!TextUtils.isEmpty(phone)) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("phone",phone);
                        goActivity(EditMobliActivity.class,bundle1);
                    } else {
                        shortToast("未绑定手机号码");
                    }

                    break;
                case R.id.layout_3:
                    goActivity(UpPassActivity.class);
                    break;
            }
        }
    };

    private void loginOut(){

        // Nothing is cleared until the user confirms in the dialog.
        new ConfirmDialog(mContext, "是否退出登录？", new ConfirmDialog.ConfirmInterface() {
            @Override
            public void backConfirm() {
                AppSharedPreferences sp =
                        AppSharedPreferences.getInstance(mContext);
                // Session values are overwritten with empty strings and 0 rather than removed.
                sp.set("id", "");
                sp.set("token", "");
                sp.set("comname", "");
                sp.set("usermobli", "");
                sp.set("user_sig", "");
                sp.setInt("comrole", 0);
                sp.setInt("isordersys",0);

                // Both callbacks are empty. The app moves to the login screen without waiting for
                // TUIKit and whatever its outcome.
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                });

                Application app = App.getApp();
                Intent intent = new Intent();
                intent.setClass(app, LoginNewActivity.class);
                // NEW_TASK with CLEAR_TASK starts the login screen as the root of a cleared task,
                // so back cannot return to screens of the signed-in session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finish();
            }
        }).show();
    }

    private void getUserInfo(){
        ContentV1Api.userinfo(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(String json, String msg) {
                DataBean dataBean = JSONObject.parseObject(json,DataBean.class);
                // A non-zero error shows the server message and leaves the current labels
                // unchanged.
                if (dataBean.getError() == 0){
                    Userinfo userinfo = JSONObject.parseObject(json,Userinfo.class);
                    wxView.setText(userinfo.getResult().getWxnickname());
                    telView.setText(userinfo.getResult().getUsertel());
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nyq_set;
    }

}
