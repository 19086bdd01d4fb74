/*
 * Shows a centered card with a debtor's avatar, name, phone, amount and repayment date, with a
 * share button and a close button. Neither back press nor an outside touch closes it, so those two
 * buttons are the only way out. Each button reports to ConfirmInterface before dismissing: 0 for
 * close, 1 for share.
 */
package com.example.fiveseasons.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class ShareRepaymentDialog extends Dialog {

    private Context mContext;
    private TextView nameView, phoneView, moneyView, debtDateView; //姓名 ， 手机号 ， 收款金额 ， 还款日期
    private Button shareBtn; //去分享按钮
    private ImageView cloreView; //关闭
    private CircleImageView mHeadView; //头像

    private String mName, mPhone, mMoney, mHeadimg, mDebtDate;
    private ConfirmInterface mConfirmInterface;
    /**
     * backConfirm receives 1 for share and 0 for close; the caller decides what sharing does.
     */
    public interface ConfirmInterface{
        void backConfirm(int type);
    }

    /**
     * All values are shown as given; debtPrice is displayed with "元" appended, so "50" becomes
     * "50元".
     */
    public ShareRepaymentDialog(@NonNull Context context, String debtAvatar,String debtName,
                                String debtMobile, String debtPrice, String debtDate, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mConfirmInterface = confirmInterface;
        this.mHeadimg = debtAvatar;
        this.mName = debtName;
        this.mPhone = debtMobile;
        this.mMoney = debtPrice;
        this.mHeadimg = debtAvatar;
        this.mDebtDate = debtDate;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_repayment);
        // Both cancel paths are off, so a result always reaches the caller through one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ActionBar.LayoutParams.MATCH_PARENT;
        params.height = ActionBar.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        initView();
    }

    private void initView() {
        mHeadView = findViewById(R.id.head_image_view); //头像
        nameView = findViewById(R.id.user_name_view); //姓名
        phoneView = findViewById(R.id.user_phone_view); //手机号
        moneyView = findViewById(R.id.money_view); //收款金额
        debtDateView = findViewById(R.id.debt_date_view); //几点还款
        shareBtn = findViewById(R.id.share_btn); //去分享按钮
        cloreView = findViewById(R.id.clore_view); //关闭

        nameView.setText(mName);
        phoneView.setText(mPhone);
        moneyView.setText(mMoney+"元");
        debtDateView.setText(mDebtDate);
        // Glide loads the avatar URL into the circular view and shows touxiang2 if loading fails.
        Glide.with(mContext).load(mHeadimg).error(R.mipmap.touxiang2).into(mHeadView);

        shareBtn.setOnClickListener(onClickListener);
        cloreView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.clore_view: //关闭
                    // Closing still notifies the caller, with 0, before dismiss.
                    mConfirmInterface.backConfirm(0);
                    dismiss();
                    break;
                case R.id.share_btn: //分享
                    // Share reports 1 and then dismisses, so the caller starts sharing after the
                    // dialog has begun to close.
                    mConfirmInterface.backConfirm(1);
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
