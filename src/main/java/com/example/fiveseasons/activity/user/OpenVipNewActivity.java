/*
 * Shows a VIP promotion image and lets the user buy a VIP type through WeChat Pay. The open button
 * shows OpenVipDialog, whose chosen type id goes to buyVip. buyVip asks ContentV1Api.paysign for a
 * signed payment order, copies its fields into a PayReq, hands that to the WeChat SDK and closes
 * the page. The back button only finishes the activity.
 */
package com.example.fiveseasons.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.OpenVipDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.newEntity.PaysignInfo;
import com.example.fiveseasons.newEntity.VipTypeInfo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class OpenVipNewActivity extends AppActivity {

    @BindView(R.id.avd_view)
    ImageView avdView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.open_btn)
    Button openVtn;

    /**
     * Image shown in avdView, loaded once when the view is set up.
     */
    private String advImageUrl = "https://assets.shopfront.example/otherimg/vipinfo.png";

    @Override
    protected int getContentView() {
        return R.layout.activity_open_vip_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Glide loads the image asynchronously and tied to mContext, so the page shows before the
        // image arrives.
        Glide.with(mContext).load(advImageUrl).into(avdView);
        openVtn.setOnClickListener(onClickListener);
        backBtn.setOnClickListener(onClickListener);
    }

    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.open_btn:
                    // The dialog calls backConfirm with the picked VipTypeInfo.ResultBean, and
                    // only its id is passed on.
                    new OpenVipDialog(mContext, new OpenVipDialog.ConfirmInterface() {
                        @Override
                        public void backConfirm(VipTypeInfo.ResultBean result) {
                            buyVip(result.getId());
                        }
                    }).show();
                    break;
                case R.id.back_btn:
                    finish();

                    break;
            }

        }
    };

    /**
     * Requests a payment signature for VIP type id and, on success, starts WeChat Pay; the 1 is
     * passed to paysign as given.
     */
    private void buyVip(int id) {
        ContentV1Api.paysign(mContext, 1, id, new StringCallbacks() {
            @Override
            protected List<String> onSure(String response, String tag) {
                // The response is parsed twice: first as DataBean to read the error code and
                // message, then as PaysignInfo only when the error is 0.
                DataBean bean = JSONObject.parseObject(response, DataBean.class);

                if (bean.getError() == 0) {
                    PaysignInfo paysignInfo = JSONObject.parseObject(response, PaysignInfo.class);
                    // The API object is created with no app id and then registered before sendReq,
                    // which the SDK requires before sending a request.
                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    String appid = paysignInfo.getResult().getAppid();
                    String partnerid = paysignInfo.getResult().getPartnerid();
                    String prepayid = paysignInfo.getResult().getPrepayid();
                    String packages = paysignInfo.getResult().getPackagess();
                    String noncestr = paysignInfo.getResult().getNoncestr();
                    String timestamp = paysignInfo.getResult().getTimestamp();
                    String sign = paysignInfo.getResult().getSigns();

                    // Every PayReq field is copied unchanged from the server result; WeChat checks
                    // sign against the other fields, so none may be altered here.
                    PayReq payReq = new PayReq();
                    payReq.appId = appid;
                    payReq.partnerId = partnerid;
                    payReq.prepayId = prepayid;
                    payReq.packageValue = packages;
                    payReq.nonceStr = noncestr;
                    payReq.timeStamp = timestamp;
                    payReq.sign = sign;
                    // sendReq only launches the WeChat payment. This code does not wait for the
                    // outcome and closes the page straight after.
                    api.sendReq(payReq);
                    finish();
                } else {
                    // A nonzero error shows the server's message and leaves the page open so the
                    // user can try again.
                    Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                return null;
            }

            // onFinish and onError only defer to StringCallbacks, so this class shows nothing
            // extra when the request fails.
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });

    }
}
