/*
 * Changes the account's phone number. The screen shows the current number from the intent's
 * "phone" extra, sends an SMS code to an 11-character new number and runs a 60-second resend
 * countdown. It then submits the new number and code. On success a dialog says the user must log
 * in again. Confirming it blanks the stored session fields, logs out of TUIKit and restarts at
 * LoginNewActivity in a fresh task.
 */
package com.example.fiveseasons.activity.login;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.App;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ConfirmOtherDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Utils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

/**
 * 修改手机号
 */
public class EditMobliActivity extends AppActivity {

    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.old_tel_view)
    TextView oldTelView;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.code_edt)
    EditText codeEdt;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.logon_btn)
    Button logonBtn;

    /**
     * Read once in init and used only for display in oldTelView.
     */
    private String oldPhone;
    /**
     * The resend countdown; it is replaced on each successful request and cancelled in onDestroy.
     */
    private CountDownTimer tiemr;
    @Override
    protected void init(Bundle savedInstanceState) {
        // The extras must exist, or getExtras() returns null and this line throws.
        oldPhone = getIntent().getExtras().getString("phone");
        initView();
    }

    private void initView() {
        oldTelView.setText(oldPhone);
        backView.setOnClickListener(onClickListener);
        logonBtn.setOnClickListener(onClickListener);
        getCodeBtn.setOnClickListener(onClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tiemr != null){
            tiemr.cancel();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.back_view:
                    finish();
                    break;
                case R.id.get_code_btn:
                    getSmsCode();
                    break;
                case R.id.logon_btn:
                    bindPhone();
                    break;
            }
        }
    };

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        String phone = phoneEdt.getText().toString();
        // This check is stricter than on the bind screen: the number must be exactly 11
        // characters. "1380013800" (10 characters) gets the same prompt as empty input.
        if (TextUtils.isEmpty(phone) || phone.length()!=11){
            shortToast("请输入手机号码");
        }else {
            sendsms(phone);
            Utils.goneForced(mContext,phoneEdt);
        }
    }

    private void sendsms(String phone){
        ContentV1Api.loginSendsms(mContext, phone, "3", new StringCallbacks() {
            @Override
            protected List<String> onSure(String responses, String url) {
                // A response that arrives after the screen is gone is dropped, so no countdown
                // starts against a destroyed activity.
                if (isDestroyed()){
                    return null;
                }
                DataBean dataBean = JSONObject.parseObject(responses,DataBean.class);
                if (dataBean.getError() == 0){
                    // Any running countdown is cancelled before a new one is created, so only one
                    // timer updates the button.
                    if (tiemr != null){
                        tiemr.cancel();
                    }
                    tiemr = new CountDownTimer(60*1000, 1000) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long l) {
                            // Same arithmetic as on the bind screen: 60000 ms shows "59s" and
                            // 30400 ms shows "29s".
                            int dd = (int) (Math.round(l/1000.0) - 1);
                            getCodeBtn.setEnabled(false);
                            getCodeBtn.setText(dd+"s后获取");
                        }
                        @Override
                        public void onFinish() {
                            getCodeBtn.setEnabled(true);
                            getCodeBtn.setText("获取验证码");
                        }
                    }.start();
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 更换手机号
     */
    private void bindPhone() {
        String phone = phoneEdt.getText().toString();
        String code = codeEdt.getText().toString();
        // On submit only emptiness is checked. The 11-character rule applies only when a code is
        // requested.
        if (TextUtils.isEmpty(phone)){
            shortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)){
            shortToast("请输入验证码");
            return;
        }
        ContentV1Api.upmoblie(mContext, phone, code, new StringCallbacks() {
            @Override
            protected List<String> onSure(String responses, String url) {
                DataBean dataBean = JSONObject.parseObject(responses,DataBean.class);
                // On success, nothing changes locally until the dialog's confirm callback runs.
                if (dataBean.getError() == 0){
                    new ConfirmOtherDialog(mContext, "更换手机号后需重新登录",
                            new ConfirmOtherDialog.ConfirmInterface() {
                                @Override
                                public void backConfirm() {
                                    // Blanks the saved session strings and zeroes comrole and
                                    // isordersys so that later reads see no logged-in user. istel
                                    // and isvip, written at login, are not touched here.
                                    AppSharedPreferences sharedPreferences = AppSharedPreferences.getInstance(mContext);
                                    sharedPreferences.set("id","");
                                    sharedPreferences.set("token","");
                                    sharedPreferences.set("comname","");
                                    sharedPreferences.set("usermobli","");
                                    sharedPreferences.set("user_sig","");
                                    sharedPreferences.setInt("comrole",0);
                                    sharedPreferences.setInt("isordersys",0);
                                    // The IM logout result is ignored either way, and navigation
                                    // does not wait for it.
                                    TUIKit.logout(new IUIKitCallBack() {
                                        @Override
                                        public void onError(String module, final int code, final String desc) {

                                        }

                                        @Override
                                        public void onSuccess(Object data) {

                                        }
                                    });
                                    // 清空任务栈后回到登录页
                                    Application app = App.getApp();
                                    Intent intent = new Intent();
                                    intent.setClass(app, LoginNewActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes every activity in
                                    // the task, so back cannot lead to a logged-in screen.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }).show();
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_mobli;
    }
}
