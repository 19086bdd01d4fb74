/*
 * Binds a phone number to an account and then logs the user in. The user requests an SMS code,
 * enters it together with an optional invitation code (which install-attribution data may
 * prefill), and submits it with the userId from the launching intent. On success the bind response
 * carries the login record: it drives the TUIKit IM login, then it is written to shared
 * preferences and MainActivity opens. One CountDownTimer, held in tiemr, blocks repeat code
 * requests for 60 seconds, and onDestroy cancels it.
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

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UserInfo;
import com.example.fiveseasons.newEntity.RegisterInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;

/**
 * 绑定手机号并登录
 */
public class BoundMobliActivity extends AppActivity {

    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.phone_edt)
    EditText phoneEdt;
    @BindView(R.id.phone_pass_edt)
    EditText phonePassEdt;
    @BindView(R.id.inv_code_edt)
    EditText invCodeEdt;
    @BindView(R.id.get_code_btn)
    Button getCodeBtn;
    @BindView(R.id.logon_btn)
    Button logonBtn;

    private String token;
    /**
     * Sent as the account identifier in the bind request.
     */
    private String userId;
    /**
     * The single active resend countdown. It is replaced on every successful SMS request and
     * cancelled in onDestroy.
     */
    private CountDownTimer tiemr;
    @Override
    protected void init(Bundle savedInstanceState) {
        // The launching intent must carry extras: getExtras() returns null otherwise, and the next
        // line would throw.
        Bundle bundle = getIntent().getExtras();
        token = bundle.getString("token");
        userId = bundle.getString("userId");
        initView();
    }

    private void initView() {
        backView.setOnClickListener(onClickListener);
        logonBtn.setOnClickListener(onClickListener);
        getCodeBtn.setOnClickListener(onClickListener);
        // Install-attribution lookup. If the returned params contain '=', everything after the
        // first '=' prefills the invitation code, so "code=AB12" gives "AB12". Errors are ignored,
        // which leaves the field for manual entry.
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                String parmls = appData.getParamsData();
                if (parmls != null && parmls.contains("=")){
                    invCodeEdt.setText(parmls.substring(parmls.indexOf("=")+1, parmls.length()));
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so that no further tick or onFinish runs against a closed screen.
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
        // Only emptiness is checked before a code is requested. Any other rejection comes back in
        // the response and its msg is toasted.
        String phone = phoneEdt.getText().toString();
        if (TextUtils.isEmpty(phone)){
            shortToast("请输入手机号码");
        }else {
            sendsms(phone);
        }
    }

    private void sendsms(String phone){
        // "3" is passed as the SMS type argument, the same value EditMobliActivity sends, while
        // ForgetPassActivity sends "4".
        ContentV1Api.loginSendsms(mContext, phone, "3", new StringCallbacks() {
            @Override
            protected List<String> onSure(String responses, String url) {
                DataBean dataBean = JSONObject.parseObject(responses,DataBean.class);
                // error 0 marks success; any other value shows the response's msg instead of
                // starting the countdown.
                if (dataBean.getError() == 0){
                    // An earlier countdown is cancelled first so that two timers never write to
                    // the button at once.
                    if (tiemr != null){
                        tiemr.cancel();
                    }
                    // A 60 s countdown that ticks every 1000 ms. The button stays disabled until
                    // onFinish re-enables it.
                    tiemr = new CountDownTimer(60*1000, 1000) {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long l) {
                            // The remaining milliseconds are rounded to whole seconds and one is
                            // subtracted. A tick at 60000 ms shows "59s", and one at 30400 ms
                            // gives round(30.4)=30, so it shows "29s".
                            int dd = (int) (Math.round(l/1000.0) - 1);
                            // getCodeBtn becomes null once the view binding is cleared, so both
                            // callbacks check it before touching the button.
                            if (getCodeBtn != null){
                                getCodeBtn.setEnabled(false);
                                getCodeBtn.setText(dd+"s后获取");
                            }
                        }
                        @Override
                        public void onFinish() {
                            if (getCodeBtn != null){
                                getCodeBtn.setEnabled(true);
                                getCodeBtn.setText("获取验证码");
                            }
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
     * 绑定手机号
     */
    private void bindPhone() {
        String phone = phoneEdt.getText().toString();
        String code = phonePassEdt.getText().toString();
        String invCodeStr = invCodeEdt.getText().toString();
        // Phone and code are required. The invitation code may be empty and is sent exactly as
        // typed.
        if (TextUtils.isEmpty(phone)){
            shortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)){
            shortToast("请输入验证码");
            return;
        }
        ContentV1Api.bindPhone(mContext, phone, code,userId,invCodeStr, new StringCallbacks() {
            @Override
            protected List<String> onSure(String responses, String url) {
                // The response is parsed twice: first as DataBean to read error and msg, then,
                // only on success, as RegisterInfo to get the login record.
                DataBean dataBean = JSONObject.parseObject(responses,DataBean.class);
                if (dataBean.getError() == 0){
                    RegisterInfo info= JSONObject.parseObject(responses,RegisterInfo.class);
                    loginIm(info);
                }else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 登录IMSDK
     */
    private void loginIm(RegisterInfo info) {
        // The IM login uses the usernumber and imsig from the bind result. Both outcomes continue
        // to saveUserInfo, so an IM failure does not stop the user entering the app; only success
        // turns on auto-login.
        TUIKit.login(info.getResult().getUserlogin().getUsernumber(), info.getResult().getUserlogin().getImsig(),
                new IUIKitCallBack() {
                    @Override
                    public void onError(String module, final int code, final String desc) {
                        // onError moves to the UI thread before saving and navigating. onSuccess
                        // calls saveUserInfo directly, on whatever thread delivers it.
                        runOnUiThread(() -> {
                            saveUserInfo(info);
                        });
                    }

                    @Override
                    public void onSuccess(Object data) {
                        UserInfo.getInstance().setAutoLogin(true);
                        saveUserInfo(info);
                    }
                });
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(RegisterInfo info) {
        // Persists the login record under the same keys that EditMobliActivity blanks on a phone
        // change. The numeric id is turned into text by concatenation with an empty string.
        AppSharedPreferences sharedPreferences = AppSharedPreferences.getInstance(mContext);
        sharedPreferences.set("id",""+info.getResult().getUserlogin().getId());
        sharedPreferences.set("token",info.getResult().getUserlogin().getToken());
        sharedPreferences.set("usernumber",info.getResult().getUserlogin().getUsernumber());
        sharedPreferences.set("user_sig",info.getResult().getUserlogin().getImsig());
        sharedPreferences.setInt("comrole",info.getResult().getUserinfo().getComrole());
        sharedPreferences.set("comname",""+info.getResult().getUserinfo().getComname());
        sharedPreferences.set("usermobli",info.getResult().getUserinfo().getUsertel());
        sharedPreferences.setInt("istel",info.getResult().getUserinfo().getIstel());
        sharedPreferences.setInt("isvip",info.getResult().getUserinfo().getIsvip());
        // Navigation runs only after every value is written. finish then removes this screen so
        // that back does not return to it.
        goActivity(MainActivity.class);
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bound_mobli;
    }
}
