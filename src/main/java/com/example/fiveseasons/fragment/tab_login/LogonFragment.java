/*
 * Drives a phone-number sign-up screen: it requests an SMS code, checks the form, submits the
 * registration, then logs into the IM kit and stores the returned account before opening the main
 * screen. One shared click listener serves all four bound views and branches on the view id. The
 * agreement flag, toggled by the checkbox image, must be true before registration is sent. A
 * successful response flows register → loginIm → saveUserInfo, and saveUserInfo runs whether the
 * IM login succeeds or fails. The countdown timer field is shared by sendsms, which replaces it,
 * and onDestroy, which cancels it.
 */
package com.example.fiveseasons.fragment.tab_login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.login.WebViewActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UserInfo;
import com.example.fiveseasons.newEntity.RegisterInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogonFragment extends AppFragment {
    @BindView(R.id.phone_edt)
    EditText phoneEdt;//手机号
    @BindView(R.id.phone_pass_edt)
    EditText phonePassEdt;//手机验证码
    @BindView(R.id.password_edt)
    EditText passwordEdt;//密码
    @BindView(R.id.inv_code_edt)
    EditText invCodeEdt;//邀请码
    @BindView(R.id.get_code_btn)
    Button getCodeBtn;//获取验证码
    @BindView(R.id.logon_btn)
    Button logonBtn;//注册按钮
    @BindView(R.id.xy_view)
    TextView xyView;//协议
    @BindView(R.id.xy_btn)
    ImageView xyBtn;//协议选择

    /**
     * Starts false on every new fragment instance, so the user must tick the checkbox image each
     * time before the register button does anything.
     */
    private  boolean agreement = false;//默认不同意


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_logon;
    }


    @Override
    protected void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("click", "register");
        // Records one "register" analytics event each time the screen's data is initialised,
        // tagged with click=register.
        MobclickAgent.onEventObject(getContext(), "register", map);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        logonBtn.setOnClickListener(onClickListener);
        getCodeBtn.setOnClickListener(onClickListener);
        xyBtn.setOnClickListener(onClickListener);
        xyView.setOnClickListener(onClickListener);

        // Install-trace params may carry an invite code after an "=". For example, "code=AB12"
        // fills "AB12", and "a=b=c" fills "b=c", because only the first "=" is used. Params that
        // are null or have no "=" leave the field as typed, and errors are ignored.
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                String param = appData.getParamsData();
                if (param != null && param.contains("=")) {
                    invCodeEdt.setText(param.substring(param.indexOf("=")+1,param.length()));
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown so that its ticks stop writing to the code button after
        // the fragment is destroyed.
        if (tiemr != null) {
            tiemr.cancel();
        }
    }


    private CountDownTimer tiemr;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.get_code_btn:
                    getSmsCode();
                    break;
                case R.id.logon_btn:
                    // Tapping the register button while the agreement is unticked only shows a
                    // toast, and no request is made.
                    if (!agreement){
                        shortToast("请同意软件许可及服务协议");
                        return;
                    }
                    register();
                    break;
                case R.id.xy_btn:
                    // Flips the agreement flag and swaps the checkbox image to match. The wx image
                    // means unticked and xz means ticked.
                    if (agreement) {
                        agreement = false;
                        xyBtn.setBackgroundResource(R.mipmap.wx);
                    } else {
                        agreement = true;
                        xyBtn.setBackgroundResource(R.mipmap.xz);
                    }
                    break;
                case R.id.xy_view:
                    goActivity(WebViewActivity.class);
                    break;
            }
        }
    };

    //获取验证码
    private void getSmsCode() {
        String phone = phoneEdt.getText().toString();
        // An empty phone number stops the request. Any non-empty text is sent as is, with no
        // format check here.
        if (TextUtils.isEmpty(phone)) {
            shortToast("请输入手机号码");
        } else {
            sendsms(phone);
        }
    }


    //发送验证码
    private void sendsms(String phone) {
        ContentV1Api.loginSendsms(getContext(), phone, "2", new StringCallbacks() {
            @Override
            protected List<String> onSure(String string, String message) {
                // Only the error field is read at first. An error of 0 starts the cooldown, and
                // any other value shows the server's msg.
                DataBean dataBean = JSONObject.parseObject(string, DataBean.class);
                if (dataBean.getError() == 0) {
                    // Drops an earlier countdown before replacing the field, so that two timers
                    // never fight over the button text.
                    if (tiemr != null) {
                        tiemr.cancel();
                    }
                    tiemr = new CountDownTimer(60 * 1000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Turns the remaining time into whole seconds and subtracts one. For
                            // example, 59,990 ms rounds to 60 and shows "59s后获取", while 1,000 ms
                            // shows "0s后获取".
                            int s = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
                            getCodeBtn.setEnabled(false);
                            getCodeBtn.setText(s + "s后获取");
                        }

                        @Override
                        public void onFinish() {
                            // After the 60-second window the button can be tapped again and shows
                            // its original label.
                            getCodeBtn.setEnabled(true);
                            getCodeBtn.setText("获取验证码");
                        }
                    };
                    tiemr.start();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }


    //注册
    private void register() {
        String phone = phoneEdt.getText().toString();           //手机号码
        String code = phonePassEdt.getText().toString();        //验证码
        String password = passwordEdt.getText().toString();     //密码
        String invCode = invCodeEdt.getText().toString();       //邀请码

        // Checks run in order and stop at the first failure: phone, code, password present, then
        // password length. The invite code may be empty.
        if (TextUtils.isEmpty(phone)) {
            shortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            shortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            shortToast("请输入密码");
            return;
        }
        // Counts characters, so "12345" is rejected and "123456" passes.
        if (password.length() < 6) {
            shortToast("请输入6位数以上密码");
            return;
        }
        ContentV1Api.register(getContext(), phone, code, password, invCode, new StringCallbacks() {
            @Override
            protected List<String> onSure(String string, String message) {
                DataBean dataBean = JSONObject.parseObject(string, DataBean.class);
                if (dataBean.getError() == 0) {
                    shortToast("注册成功");
                    // The same response string is parsed a second time into the full registration
                    // shape. Only this one is passed on.
                    RegisterInfo registerInfo = JSONObject.parseObject(string, RegisterInfo.class);
                    loginIm(registerInfo);
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }

    //登入IM
    private void loginIm(RegisterInfo registerInfo) {
        // Signs into IM using the user number as the account id and the returned imsig as its
        // signature. saveUserInfo later stores these same two values as "usernumber" and
        // "user_sig".
        TUIKit.login(registerInfo.getResult().getUserlogin().getUsernumber(), registerInfo.getResult().getUserlogin().getImsig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, final int code, final String desc) {
                // The error callback posts to the UI thread before it toasts and navigates. The
                // user info is still saved, but auto-login is not turned on.
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("IM登录失败, errCode = " + code + ", errInfo = " + desc);
                        saveUserInfo(registerInfo);
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                // Auto-login is enabled only on a successful IM login.
                UserInfo.getInstance().setAutoLogin(true);
                saveUserInfo(registerInfo);
            }
        });
    }

    //保存用户数据
    private void saveUserInfo(RegisterInfo info) {
        AppSharedPreferences instance = AppSharedPreferences.getInstance(getContext());
        // The numeric id and company name are joined with "" to store them as strings, so a null
        // company name is stored as "null".
        instance.set("id", info.getResult().getUserlogin().getId() + "");
        instance.set("token", info.getResult().getUserlogin().getToken());
        instance.set("usernumber", info.getResult().getUserlogin().getUsernumber());
        instance.set("user_sig", info.getResult().getUserlogin().getImsig());
        instance.setInt("comrole", info.getResult().getUserinfo().getComrole());
        instance.set("comname", info.getResult().getUserinfo().getComname() + "");
        instance.set("usermobli", info.getResult().getUserinfo().getUsertel());
        instance.setInt("istel", info.getResult().getUserinfo().getIstel());
        instance.setInt("isvip", info.getResult().getUserinfo().getIsvip());
        instance.set("staffnumber", info.getResult().getStaffnumber());

        // Opens the main screen, then backs out of this screen's host activity so that the sign-up
        // flow leaves the stack.
        goActivity(MainActivity.class);

        getActivity().onBackPressed();


    }
}
