/*
 * Runs the login screen with three routes: password, SMS code and WeChat. Each route calls a
 * server API, reads the error code as DataBean and, when it is 0, re-parses the same JSON as
 * RegisterInfo, logs into the TUIKit IM service and hands off to saveUserInfo. saveUserInfo stores
 * the session in AppSharedPreferences, opens MainActivity and backs out of this screen. mLogin
 * chooses which input layout is shown and read, and agreement must be true before login or WeChat
 * proceeds. The WeChat route chains code, access token, profile and server login, and accounts
 * with no phone number are sent to BoundMobliActivity instead.
 */
package com.example.fiveseasons.fragment.tab_login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.login.BoundMobliActivity;
import com.example.fiveseasons.activity.login.ForgetPassActivity;
import com.example.fiveseasons.activity.login.WebViewActivity;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppFragment;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UserInfo;
import com.example.fiveseasons.entity.WxUserInfo;
import com.example.fiveseasons.entity.WxUserInfo2;
import com.example.fiveseasons.newEntity.RegisterInfo;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Utils;
import com.example.fiveseasons.wxapi.WXEntryActivity;
import com.lzy.okgo.utils.HttpUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginFragment extends AppFragment {
  @BindView(R.id.pass_layout)
  LinearLayout passLayout;//密码登录布局
  @BindView(R.id.msg_layout)
  LinearLayout msgLayout;//短信登录布局
  @BindView(R.id.login_type_view)
  TextView loginTypeView;//登录切换
  @BindView(R.id.loss_pass_view)
  TextView lossPassView;//忘记密码
  @BindView(R.id.login_btn)
  Button loginBtn;//登录
  @BindView(R.id.user_name_view)
  EditText userNameView;//用户名
  @BindView(R.id.pass_word_view)
  EditText passWordView;//密码
  @BindView(R.id.phone_edt)
  EditText phoneEdt;//手机号
  @BindView(R.id.phone_pass_edt)
  EditText phonePassEdt;//验证码
  @BindView(R.id.get_code_btn)
  Button getCodeBtn;//获取验证码
  @BindView(R.id.wx_login_view)
  ImageView wxLoginView;//微信登录
  @BindView(R.id.xy_view)
  TextView xyView;//协议
  @BindView(R.id.xy_btn)
  ImageView xyBtn;//同意协议
  /**
   * Drives the SMS resend countdown. It is replaced on each accepted send and cancelled in
   * onDestroy.
   */
  private CountDownTimer tiemr;
  /**
   * Starts at 1, but initView calls changeLogin once, so the screen actually opens in SMS mode
   * (mLogin becomes 2).
   */
  private int mLogin = 1;//1：密码 2：验证码
  /**
   * Toggled only by xy_btn and checked before both the login button and WeChat login; it starts
   * unaccepted on every new fragment.
   */
  private boolean agreement = false;
  private IWXAPI api;
  /**
   * One listener shared by every clickable view, dispatched on the clicked view's id.
   */
  private View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Intent intent;
      switch (v.getId()) {
        case R.id.login_type_view:
          changeLogin();
          break;
        case R.id.loss_pass_view:
          intent = new Intent(getContext(), ForgetPassActivity.class);
          startActivity(intent);
          break;
        case R.id.xy_view:
          intent = new Intent(mActivity, WebViewActivity.class);
          startActivity(intent);
          break;
        case R.id.xy_btn:
          if (agreement) {
            agreement = false;
            xyBtn.setBackgroundResource(R.mipmap.wx);
          } else {
            agreement = true;
            xyBtn.setBackgroundResource(R.mipmap.xz);
          }
          break;
        case R.id.get_code_btn:
          getSmsCode();
          break;
        case R.id.login_btn:
          // This call comes before the agreement check, so it runs even when the login is then
          // refused.
          Utils.goneForced(getContext(), loginBtn);
          if (!agreement) {
            shortToast("请同意软件许可及服务协议");
            return;
          }
          // Only the inputs of the visible mode are read: 1 uses username and password, anything
          // else uses phone and code.
          if (mLogin == 1) {
            loginByPass();
          } else {
            loginByPhone();
          }
          break;
        case R.id.wx_login_view:
          if (!agreement) {
            shortToast("请同意软件许可及服务协议");
            return;
          }
          // The callback is registered before sendReq, so the code WXEntryActivity receives can
          // flow on into wxUserInfo.
          loginBack();
          SendAuth.Req req = new SendAuth.Req();
          req.scope = "snsapi_userinfo";
          req.state = "wechat_sdk_demo_test";
          api.sendReq(req);
          break;
      }
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_login;
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    initView();
  }

  @Override
  protected void initData() {
    // Records a "login" analytics event with click=login each time the fragment initialises its
    // data.
    Map<String, Object> map = new HashMap<>();
    map.put("click", "login");
    MobclickAgent.onEventObject(getContext(), "login", map);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops the countdown so onTick and onFinish no longer write to getCodeBtn after the fragment
    // is destroyed.
    if (tiemr != null) {
      tiemr.cancel();
    }
  }

  private void initView() {
    // Creates and registers the WeChat API handle that wx_login_view later uses to send the auth
    // request.
    api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", true);
    api.registerApp("WX_APP_ID_PLACEHOLDER");
    loginBtn.setOnClickListener(onClickListener);
    wxLoginView.setOnClickListener(onClickListener);
    lossPassView.setOnClickListener(onClickListener);
    loginTypeView.setOnClickListener(onClickListener);
    getCodeBtn.setOnClickListener(onClickListener);
    xyBtn.setOnClickListener(onClickListener);
    xyView.setOnClickListener(onClickListener);
    // Flips the initial mode from 1 to 2, showing the SMS layout and hiding the forgot-password
    // link.
    changeLogin();
  }

  /**
   * 密码登录
   */
  private void loginByPass() {
    String username = userNameView.getText().toString();
    String password = passWordView.getText().toString();
    // Only empty text is rejected; the values are not trimmed, so whitespace-only input reaches
    // the server.
    if (TextUtils.isEmpty(username)) {
      shortToast("请输入手机号");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      shortToast("请输入密码");
      return;
    }
    loginByPass(username, password);
  }

  /**
   * 快捷登录
   */
  private void loginByPhone() {
    String phone = phoneEdt.getText().toString();
    String phonePass = phonePassEdt.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      shortToast("请输入手机号");
      return;
    }
    if (TextUtils.isEmpty(phonePass)) {
      shortToast("请输入验证码");
      return;
    }
    loginByMsg(phone, phonePass);
  }

  /**
   * 用户密码登录
   */
  private void loginByPass(String mTelephone, String mPassword) {
    ContentV1Api.userpwdlogin(getContext(), mTelephone, mPassword, new StringCallbacks() {
      @Override
      protected List<String> onSure(String value, String error) {
        // The reply is parsed twice: DataBean supplies the error code and message, and
        // RegisterInfo supplies the session data used from then on.
        DataBean dataBean = JSONObject.parseObject(value, DataBean.class);
        if (dataBean.getError() == 0) {
          RegisterInfo info = JSONObject.parseObject(value, RegisterInfo.class);
          loginIm(info);
        } else {
          shortToast(dataBean.getMsg());
        }
        return null;
      }
    });
  }

  /**
   * 登录IM
   */
  private void loginIm(RegisterInfo info) {
    // The IM login uses the server's usernumber as the user id and imsig as the signature.
    TUIKit.login(info.getResult().getUserlogin().getUsernumber(), info.getResult().getUserlogin().getImsig(), new IUIKitCallBack() {
      @Override
      public void onError(String module, int errCode, String errMsg) {
        // On IM failure the toast is posted to the UI thread and the session is still saved, so
        // the user gets into the app. Only the success path sets auto-login.
        HttpUtils.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ToastUtil.toastLongMessage("IM登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
            saveUserInfo(info);
          }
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
   * 手机号登录
   */
  private void loginByMsg(String phone, String code) {
    // Mirrors the password route; only the endpoint and the credentials differ.
    ContentV1Api.loginBySms(getContext(), phone, code, new StringCallbacks() {
      @Override
      protected List<String> onSure(String value, String error) {
        DataBean dataBean = JSONObject.parseObject(value, DataBean.class);
        if (dataBean.getError() == 0) {
          RegisterInfo info = JSONObject.parseObject(value, RegisterInfo.class);
          loginIm(info);
        } else {
          shortToast(dataBean.getMsg());
        }
        return null;
      }
    });
  }

  /**
   * 验证手机号，并获取验证码
   */
  private void getSmsCode() {
    String phone = phoneEdt.getText().toString();
    if (TextUtils.isEmpty(phone)) {
      shortToast("请输入手机号码");
    } else {
      sendsms(phone);
    }
  }

  /**
   * 发送验证码
   */
  private void sendsms(String strPhone) {
    ContentV1Api.loginSendsms(getContext(), strPhone, "1", new StringCallbacks() {
      @Override
      protected List<String> onSure(String value, String error) {
        DataBean dataBean = JSONObject.parseObject(value, DataBean.class);
        // The countdown starts only after the server reports error 0. On any other code the button
        // stays enabled and the message is shown.
        if (dataBean.getError() == 0) {
          // Starts only after the server accepts the send. Each accepted send creates a new timer
          // and cancels the one it replaces.
          if (tiemr != null) {
            tiemr.cancel();
          }
          // Counts down 60 s in 1 s ticks. A first tick at about 59995 ms gives round(59.995)=60
          // minus 1, so 59, shown as "59s后获取". A tick near 1000 ms shows 0 before onFinish
          // re-enables the button.
          tiemr = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
              int second = (int) (Math.round(millisUntilFinished / 1000.0) - 1);
              getCodeBtn.setEnabled(false);
              getCodeBtn.setText(second + "s后获取");
            }

            @Override
            public void onFinish() {
              getCodeBtn.setEnabled(true);
              getCodeBtn.setText("获取验证码");
            }
          }.start();
        } else {
          shortToast(dataBean.getMsg());
        }
        return null;
      }
    });
  }

  /**
   * 保存登录会话信息
   */
  private void saveUserInfo(RegisterInfo info) {
    AppSharedPreferences sharedPreferences = AppSharedPreferences.getInstance(getContext());
    // The id is stored as a string by appending "", while comrole, istel and isvip go in as ints.
    sharedPreferences.set("id", info.getResult().getUserlogin().getId() + "");
    sharedPreferences.set("token", info.getResult().getUserlogin().getToken());
    sharedPreferences.set("usernumber", info.getResult().getUserlogin().getUsernumber());
    sharedPreferences.set("user_sig", info.getResult().getUserlogin().getImsig());
    sharedPreferences.setInt("comrole", info.getResult().getUserinfo().getComrole());
    sharedPreferences.set("comname", info.getResult().getUserinfo().getComname() + "");
    sharedPreferences.set("usermobli", info.getResult().getUserinfo().getUsertel());
    sharedPreferences.setInt("istel", info.getResult().getUserinfo().getIstel());
    sharedPreferences.setInt("isvip", info.getResult().getUserinfo().getIsvip());
    // staffnumber is written only when present. Otherwise the key is not written at all by this
    // login.
    if (info.getResult().getStaffnumber() != null) {
      sharedPreferences.set("staffnumber", info.getResult().getStaffnumber());
    }
    // MainActivity is started first, then onBackPressed removes the login screen beneath it.
    startActivity(new Intent(getContext(), MainActivity.class));
    getActivity().onBackPressed();
  }

  /**
   * Each call swaps between the two modes. The label always names the mode you would switch to,
   * and forgot-password is visible only in password mode.
   */
  private void changeLogin() {
    if (mLogin == 1) {
      mLogin = 2;
      loginTypeView.setText("账号密码登录");
      passLayout.setVisibility(View.GONE);
      msgLayout.setVisibility(View.VISIBLE);
      lossPassView.setVisibility(View.GONE);
    } else {
      mLogin = 1;
      loginTypeView.setText("手机快捷登录");
      passLayout.setVisibility(View.VISIBLE);
      msgLayout.setVisibility(View.GONE);
      lossPassView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 微信登录回调
   */
  private void loginBack() {
    // Hands WXEntryActivity a static callback. An empty code stops the WeChat chain without any
    // message.
    WXEntryActivity.setBackInterface(new WXEntryActivity.LoginInterface() {
      @Override
      public void backLogin(String code) {
        if (!TextUtils.isEmpty(code)) {
          wxUserInfo(code);
        }
      }
    });
  }

  /**
   * 获取accesstoken
   */
  private void wxUserInfo(String code) {
    // First step of the chain: trades the auth code for an access token, openid and unionid, then
    // calls the three-argument overload.
    ContentApi.wxUserInfo(getContext(), code, new StringCallbacks() {
      @Override
      protected List<String> onSure(String value, String error) {
        WxUserInfo info = JSONObject.parseObject(value, WxUserInfo.class);
        String openid = info.getOpenid();
        String unionid = info.getUnionid();
        wxUserInfo(info.getAccess_token(), openid, unionid);
        return null;
      }
    });
  }

  /**
   * 获取微信用户信息
   */
  private void wxUserInfo(String token, String openid, String unionid) {
    // Fetches the WeChat profile with the token and openid, then passes avatar URL and nickname
    // along with the ids to loginwx.
    ContentApi.wxUserInfo(getContext(), token, openid, new StringCallbacks() {
      @Override
      protected List<String> onSure(String value, String error) {
        WxUserInfo2 info = JSONObject.parseObject(value, WxUserInfo2.class);
        String headimgurl = info.getHeadimgurl();
        loginwx(openid, unionid, headimgurl, info.getNickname());
        return null;
      }
    });
  }

  private void loginwx(String openid, String unionid, String wxpic, String wxnike) {
    ContentV1Api.loginWx2(getContext(), openid, unionid, wxpic, wxnike, new StringCallbacks() {
      @Override
      protected List<String> onSure(String value, String error) {
        DataBean dataBean = JSONObject.parseObject(value, DataBean.class);
        if (dataBean.getError() == 0) {
          RegisterInfo info = JSONObject.parseObject(value, RegisterInfo.class);
          // A WeChat account with no bound phone number opens BoundMobliActivity with the userId
          // and closes this screen. That branch skips IM login and stores no session.
          if (TextUtils.isEmpty(info.getResult().getUserinfo().getUsertel())) {
            Bundle  bundle = new Bundle();
            bundle.putString("userId", info.getResult().getUserinfo().getId()+"");
            goActivity(BoundMobliActivity.class, bundle);
            getActivity().onBackPressed();
          } else {
            RegisterInfo info1 = JSONObject.parseObject(value, RegisterInfo.class);
            // An account with a phone number continues exactly like the password and SMS routes.
            loginIm(info1);
          }


        } else {
          shortToast(dataBean.getMsg());
        }
        return null;
      }
    });
  }
}
