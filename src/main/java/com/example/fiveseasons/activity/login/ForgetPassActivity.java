/*
 * Resets a forgotten password. The user requests an SMS code for a phone number, which starts a
 * 60-second resend countdown. The user then submits the phone, the code and a new password of at
 * least 6 characters, and the screen closes on success. A destroyed flag, set in onDestroy, causes
 * late SMS responses to be ignored.
 */
package com.example.fiveseasons.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;

import java.util.List;

/**
 * 忘记密码
 */
public class ForgetPassActivity extends AppActivity {

    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.phone_pass_edt)
    EditText phonePassEdt;
    @BindView(R.id.password_edt)
    EditText passwordEdt;
    @BindView(R.id.get_code_btn)
    Button getCodeBtn;
    @BindView(R.id.logon_btn)
    Button logonBtn;

    /**
     * The single resend countdown; it is cancelled before being replaced and again in onDestroy.
     */
    private CountDownTimer tiemr;
    /**
     * Set in onDestroy and checked when the SMS response arrives, so a late reply neither toasts
     * nor starts the countdown.
     */
    private boolean destroyed;
    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        backView.setOnClickListener(onClickListener);
        logonBtn.setOnClickListener(onClickListener);
        getCodeBtn.setOnClickListener(onClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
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
                    editPassword();
                    break;
            }
        }
    };

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        String phone = phoneEdt.getText().toString();
        // Only emptiness is checked before the code request.
        if (TextUtils.isEmpty(phone)){
            shortToast("请输入手机号码");
        }else {
            sendsms(phone);
        }
    }

    private void sendsms(String phone){
        // "4" is passed as the SMS type argument, unlike the "3" sent by the bind and
        // change-number screens.
        ContentV1Api.loginSendsms(mContext, phone, "4", new StringCallbacks() {
            @Override
            protected List<String> onSure(String responses, String url) {
                if (destroyed){
                    return null;
                }
                DataBean dataBean = JSONObject.parseObject(responses,DataBean.class);
                if (dataBean.getError() == 0){
                    if (tiemr != null){
                        tiemr.cancel();
                    }
                    tiemr = new CountDownTimer(60*1000, 1000) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long l) {
                            // Whole seconds left minus one: a tick at 60000 ms shows "59s".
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
     * 修改密码
     */
    private void editPassword() {
        String phone = phoneEdt.getText().toString();
        String code = phonePassEdt.getText().toString();
        String password = passwordEdt.getText().toString();
        if (TextUtils.isEmpty(phone)){
            shortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)){
            shortToast("请输入验证码");
            return;
        }
        // The password must be non-empty and at least 6 characters. "12345" is rejected and
        // "123456" passes; there is no upper limit and no confirmation field.
        if (TextUtils.isEmpty(password)){
            shortToast("请输入密码");
            return;
        }
        if (password.length()<6){
            shortToast("请输入6位数以上密码");
            return;
        }
        ContentV1Api.editPassword(mContext, phone, code,password, new StringCallbacks() {
            @Override
            protected List<String> onSure(String responses, String url) {
                DataBean dataBean = JSONObject.parseObject(responses,DataBean.class);
                // On success the screen toasts and closes, which returns to whatever screen opened
                // it.
                if (dataBean.getError() == 0){
                    shortToast("修改成功");
                    finish();
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pass;
    }
}
