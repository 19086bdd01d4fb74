/*
 * Shows a payment result screen when WeChat returns from a payment. init creates the API and hands
 * it the launching intent so that onResp runs. It then wires the back button and copies the "adid"
 * extra into a static field. onNewIntent dispatches again when the instance is reused. onResp
 * finishes on success; on any failure it reopens OpenVipNewActivity, shows a failure toast, and
 * finishes.
 */
package com.example.fiveseasons.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.user.OpenVipNewActivity;
import com.example.fiveseasons.base.AppActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

public class WXPayEntryActivity extends AppActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;


	private Context mContext;

    /**
     * Static, so other classes can read it after this activity ends; each init overwrites it.
     */
    public static String mAdid = "";

    @BindView(R.id.pay_back_view) ImageView backView;

    @Override
    protected int getContentView() {
        return R.layout.pay_result;
    }

    @Override
    protected void init(Bundle bundle) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        mContext = this;
        initView();
        mAdid = getIntent().getExtras().getString("adid");
    }

    private void initView() {
        backView.setOnClickListener(onClickListener);
    }

	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it, not the original.
		setIntent(intent);
        api.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		// 0 is the SDK's success code; every other value, including a user cancel, takes the
		// failure path.
		if(resp.errCode == 0){
            finish();
		}else{
            startActivity(new Intent(this, OpenVipNewActivity.class));
            Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
            finish();
		}
	}

    /**
     * Only pay_back_view is handled; other ids fall through to default.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){

                case R.id.pay_back_view:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
