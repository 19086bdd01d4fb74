/*
 * Shows three purchase options for a VIP auto-publish plan on one ad and turns a tapped option
 * into a WeChat payment. init reads the ad id from the launching intent, and initView wires the
 * three image views to one shared click listener. That listener calls buyVip with the ad id and a
 * plan type of 1, 2 or 3, matching the tapped view. buyVip asks ContentApi for an order. On
 * success the reply's WeChat payment fields go into a PayReq that is sent through the WeChat SDK,
 * and the screen closes. On a server error code the server's message is shown as a toast.
 */
package com.example.fiveseasons.activity.nyq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.BuyVipInfo;
import com.example.fiveseasons.entity.DataBean;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class PublishSureActivity extends AppActivity {

    @BindView(R.id.byee_1_view)
    ImageView byeeView1;
    @BindView(R.id.byee_2_view)
    ImageView byeeView2;
    @BindView(R.id.byee_3_view)
    ImageView byeeView3;

    /**
     * Static, so the ad id from the latest launch stays readable from other classes and outlives
     * the instance. init overwrites it on every launch.
     */
    public static String mAdid="";

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reads the extra under the lower-case key "adid". This value is what every buyVip call
        // from the click listener sends.
        mAdid=getIntent().getExtras().getString("adid");
        initView();


    }

    private void initView() {
        setTopTitle("开通VIP自动发布",true);
        setFinishBtn();
        byeeView1.setOnClickListener(onClickListener);
        byeeView2.setOnClickListener(onClickListener);
        byeeView3.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves all three buttons, and the view id picks the plan type sent to the
     * server. A click on any other view falls through the switch and does nothing.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.byee_1_view:
                    buyVip(mAdid,1);
                    break;
                case R.id.byee_2_view:
                    buyVip(mAdid,2);
                    break;
                case R.id.byee_3_view:
                    buyVip(mAdid,3);
                    break;
            }
        }
    };

    /**
     * id is the ad the plan applies to and type is the chosen plan (1, 2 or 3). The request is
     * asynchronous, and its reply is handled in onSure.
     */
    private void buyVip(String id, int type) {
        ContentApi.buyVip(mContext, id, type, new StringCallbacks() {


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected List<String> onSure(String result, String message) {
                // The reply is parsed twice. First it is read as DataBean for the error code and
                // message, then, only when error is 0, as BuyVipInfo for the payment fields.
                DataBean dataBean= JSONObject.parseObject(result,DataBean.class);
                if(dataBean.getError()==0){
                    BuyVipInfo buyVipInfo=JSONObject.parseObject(result,BuyVipInfo.class);
                    // The WeChat API object is created and registered anew on each successful
                    // reply, before the payment request is sent through it.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");

                    String appid=buyVipInfo.getResult().getWxConfig().getAppid();
                    String partnerid=buyVipInfo.getResult().getWxConfig().getPartnerid();
                    String prepayid=buyVipInfo.getResult().getWxConfig().getPrepayid();
                    String packagename=buyVipInfo.getResult().getWxConfig().getPkg();
                    String noncestr=buyVipInfo.getResult().getWxConfig().getNoncestr();
                    String timestamp=buyVipInfo.getResult().getWxConfig().getTimestamp();
                    String sign=buyVipInfo.getResult().getWxConfig().getSign();


                    // Every PayReq field is passed through exactly as the server's wxConfig
                    // supplied it. The app computes none of them, including the signature.
                    PayReq payReq = new PayReq();
                    payReq.appId=appid;
                    payReq.partnerId=partnerid;
                    payReq.prepayId=prepayid;
                    payReq.packageValue=packagename;
                    payReq.nonceStr=noncestr;
                    payReq.timeStamp=timestamp;
                    payReq.sign=sign;
                    api.sendReq(payReq);
                    // The screen closes as soon as the request is handed to WeChat, without
                    // waiting for the payment outcome.
                    finish();
                }else {
                    Toast.makeText(mContext, dataBean.getMsg(), Toast.LENGTH_SHORT).show();

                }


                return null;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_publish_sure;
    }
}
