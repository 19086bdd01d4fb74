/*
 * Shows a repayment-success card and lets the user share it as an image. init reads the repayment
 * details from the launching intent into fields and the card, starts a request for the current
 * user's stall profile, and builds a ShareRepaymentDialog. When that request finishes, the dialog
 * opens. Choice 0 closes the screen; choice 1 snapshots the card layout, hands it to
 * WxShareUtils.shareMediaToWx2 with a detail-page path, and then closes.
 */
package com.example.fiveseasons.activity.debtBackup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.api.ContentApi;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.ShareRepaymentDialog;
import com.example.fiveseasons.entity.DataBean;
import com.example.fiveseasons.entity.UserMsgInfo;
import com.example.fiveseasons.utils.WxShareUtils;
import com.example.fiveseasons.view.CircleImageView;

import java.util.List;

/**
 * 还款成功的分享页面
 */
public class ShareRepaymentActivity extends AppActivity {
    @BindView(R.id.shop_name_view)
    TextView shopNameView;//店铺名称
    @BindView(R.id.shop_num_view)
    TextView shopNumView;//店铺编号

    @BindView(R.id.head_view)
    CircleImageView headView;//用户头像
    @BindView(R.id.time_view)
    TextView timeView;//赊账时间
    @BindView(R.id.price_view)
    TextView priceView;//还款金额
    @BindView(R.id.share_layout)
    LinearLayout sharelayout;
    private String id;
    private String userName;
    private String mDebtDate;
    private String mMoney;
    private String mHeadimg;
    private String mPhone;
    private ShareRepaymentDialog mShareDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_share_repayment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The request starts before the extras are read and before mShareDialog is assigned; its
        // onFinish shows that dialog, so it relies on the response arriving after init returns.
        getUserMsg();
        Bundle bundle = getIntent().getExtras();
        // Without extras every detail field stays null and the dialog is built from nulls; with
        // extras but no price, the card shows "null元".
        if (bundle != null) {
            id = bundle.getString("id");
            mMoney = bundle.getString("price");
            mDebtDate = bundle.getString("time");
            userName = bundle.getString("username");
            mHeadimg = bundle.getString("headimg");
            mPhone = bundle.getString("phone");
            timeView.setText(mDebtDate);
            priceView.setText(mMoney + "元");
        }

        mShareDialog = new ShareRepaymentDialog(mContext, mHeadimg, userName, mPhone, mMoney, mDebtDate, new ShareRepaymentDialog.ConfirmInterface() {
            @Override
            public void backConfirm(int position) {
                if (position == 0) {
                    finish();
                } else if (position == 1) {
                    // Enabling and building the drawing cache gives a bitmap of the card as
                    // currently laid out, including the shop name filled in from the profile
                    // response.
                    sharelayout.setDrawingCacheEnabled(true);
                    sharelayout.buildDrawingCache();
                    Bitmap bitmap = Bitmap.createBitmap(sharelayout.getDrawingCache());
                    // The path is keyed by this record's id, e.g. id "42" gives
                    // "/pages/repaymentDetail/index?id=42".
                    String path = "/pages/repaymentDetail/index?id=" + id;
                    String title = userName + "您在" + shopNameView.getText().toString() + "已还款成功";
                    String content = userName + "您在" + shopNameView.getText().toString() + "已还款成功";
                    WxShareUtils.shareMediaToWx2(mContext, path, title, content, bitmap);
                    finish();
                }
            }
        });
    }

    //获取用户个人信息
    private void getUserMsg() {
        ContentApi.getUserMsg(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(String result, String userId) {
                DataBean data = JSONObject.parseObject(result, DataBean.class);
                // An error code of 0 marks success, and the same JSON is then parsed again as
                // UserMsgInfo to reach the stall name, number and head image; any other code shows
                // the server's message as a toast.
                if (data.getError() == 0) {
                    UserMsgInfo userMsgInfo = JSONObject.parseObject(result, UserMsgInfo.class);
                    shopNameView.setText(userMsgInfo.getResult().getStall_name());
                    shopNumView.setText(userMsgInfo.getResult().getStall_num());
                    Glide.with((Activity)mContext).load(userMsgInfo.getResult().getHead_img()).error(R.mipmap.touxiang2).into(headView);
                } else {
                    shortToast(data.getMsg());
                }
                return null;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The check keeps the dialog from being shown on an activity that is already
                // finishing, e.g. after the user backed out while the request was pending.
                if (!isFinishing()) {
                    mShareDialog.show();
                }
            }
        });
    }
}
