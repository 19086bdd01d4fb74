/*
 * Receives WeChat SDK callbacks for a login request. onCreate passes the launching intent to the
 * API, which calls onResp. A successful authorization code goes to the LoginInterface registered
 * through setBackInterface, so that listener must be set before WeChat returns. The activity
 * finishes after any auth response, and again on resume.
 */
package com.example.fiveseasons.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Static, so one listener is shared by every instance and replaced by each setBackInterface
     * call; if it is null, codes are dropped.
     */
    private static LoginInterface mLoginInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closing on resume keeps the activity on screen only while the callback from onCreate is
        // handled.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) resp).code;
            // Cancelled or denied logins are not forwarded, but the activity still finishes below.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && mLoginInterface != null) {
                mLoginInterface.backLogin(code);
            }
            finish();
        }
    }

    public interface LoginInterface {
        void backLogin(String code);
    }

    public static void setBackInterface(LoginInterface mBackInterface1) {
        mLoginInterface = mBackInterface1;
    }
}
