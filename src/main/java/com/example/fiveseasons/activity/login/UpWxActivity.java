/*
 * Lets a user replace the WeChat account linked to their profile, starting with the current
 * nickname from the wxNick intent extra. Tapping wx_layout registers a callback on WXEntryActivity
 * and then sends a SendAuth request. The returned code is traded through ContentApi.wxUserInfo for
 * an access token, openid and unionid, and a second call fetches the nickname and avatar URL.
 * These fill the m-fields and the label. The button sends the stored openid, unionid and nickname
 * via ContentV1Api.upweixin, or just finishes if no authorization has completed.
 */
package com.example.fiveseasons.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.WxUserInfo;
import com.example.fiveseasons.entity.WxUserInfo2;
import com.example.fiveseasons.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class UpWxActivity extends AppActivity {
    @BindView(R.id.wx_view)
    TextView wxView;
    @BindView(R.id.wx_layout)
    RelativeLayout wxLayout;
    @BindView(R.id.logon_btn)
    Button logonBtn;
    /**
     * The fields below stay null until the second user-info reply arrives. An empty mOpenid is how
     * the button tells that no new account has been chosen.
     */
    private String wxNick;
    private String mOpenid;
    private String mUnionid;
    private String mHeadUrl;
    private String mNickName;
    private IWXAPI api;

    @Override
    protected int getContentView() {
        return R.layout.activity_up_wx;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getExtras() must not be null, so callers have to start this screen with an extras bundle
        // holding wxNick.
        wxNick = getIntent().getExtras().getString("wxNick");
        wxView.setText(wxNick);

        setTopTitle("微信号修改", true);
        setFinishBtn();

        logonBtn.setOnClickListener(onClickListener);
        wxLayout.setOnClickListener(onClickListener);

        // The third argument turns on the SDK's signature check. The API object is created and
        // registered once each time the screen starts.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.logon_btn:
                    if (TextUtils.isEmpty(mOpenid)) {
                        finish();
                    } else {
                        loginwx(mOpenid, mUnionid, mNickName);

                    }
                    break;
                case R.id.wx_layout:
                    // The callback is set before sendReq, so it is already in place when
                    // WXEntryActivity receives the authorization response.
                    loginBack();

                    final SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks for access to profile data, which the later nickname
                    // and avatar lookup needs.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                    break;
            }
        }
    };

    private void loginBack() {
        WXEntryActivity.setBackInterface(new WXEntryActivity.LoginInterface() {
            @Override
            public void backLogin(String code) {

                // A null or empty code is ignored, leaving the label and the fields unchanged.
                if (!TextUtils.isEmpty(code)) {
                    wxUserInfo(code);
                }

            }
        });
    }

    private void wxUserInfo(String code) {
        ContentApi.wxUserInfo(mContext, code, new StringCallbacks() {
            @Override
            protected List<String> onSure(String string, String flag) {
                WxUserInfo wxUserInfo = JSONObject.parseObject(string, WxUserInfo.class);
                String openid = wxUserInfo.getOpenid();
                String unionid = wxUserInfo.getUnionid();
                String access_token = wxUserInfo.getAccess_token();

                // Hands off to the three-argument overload. Together the two methods form a chain:
                // the code buys a token, and the token buys the profile.
                wxUserInfo(access_token, openid, unionid);
                return null;
            }
        });
    }

    /**
     * openid and unionid are final so that the anonymous callback can capture them. They are
     * copied into fields only once the profile reply arrives.
     */
    private void wxUserInfo(String access_token, final String openid, final String unionid) {
        ContentApi.wxUserInfo(mContext, access_token, openid, new StringCallbacks() {
            @Override
            protected List<String> onSure(String string, String flag) {
                WxUserInfo2 wxUserInfo2 = JSONObject.parseObject(string, WxUserInfo2.class);
                String headurl = wxUserInfo2.getHeadimgurl();
                wxView.setText(wxUserInfo2.getNickname());
                mOpenid = openid;
                mUnionid = unionid;
                mHeadUrl = headurl;
                mNickName = wxUserInfo2.getNickname();

                return null;
            }
        });
    }

    private void loginwx(String openid, String unionid, String nickname) {
        ContentV1Api.upweixin(mContext, openid, unionid, nickname, new StringCallbacks() {
            @Override
            protected List<String> onSure(String string, String flag) {
                DataBean dataBean = JSONObject.parseObject(string, DataBean.class);
                // On success the screen closes. On error it stays open and shows the server's
                // message, so the user can try again.
                if (dataBean.getError() == 0) {
                    shortToast("修改成功");
                    finish();
                } else {
                    shortToast(dataBean.getMsg());
                }
                return null;
            }
        });
    }
}
