/*
 * Shows a read-only summary of one record (avatar, name, phone, amount and debt date, all passed
 * to the constructor) and reports which of its two buttons closed it. The values are stored at
 * construction and written into the views in initView, because the views exist only after
 * setContentView in onCreate. With both cancel flags off, the dialog can be left only through the
 * close icon, which reports 0, or the share button, which reports 2. Each of these then dismisses
 * it.
 */
package com.example.fiveseasons.dialog;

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

import com.bumptech.glide.Glide;
import com.example.fiveseasons.R;
import com.example.fiveseasons.view.CircleImageView;

public class AddRecordDialog extends Dialog {

    private Context mContext;
    private ConfirmInterface mConfirmInterface;
    private CircleImageView mHeadView;
    private TextView nameView, phoneView, moneyView, debtDateView;
    private Button shareBtn;
    private ImageView cloreView;
    private String mHeadimg, mName, mPhone, mMoney, mDebtDate;

    /**
     * The caller branches on type to tell a plain close from a share.
     */
    public interface ConfirmInterface {
        void backConfirm(int type);
    }

    public AddRecordDialog(Context context, String headImg, String name, String phone,
                           String value, String debtDate, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mConfirmInterface = confirmInterface;
        this.mHeadimg = headImg;
        this.mName = name;
        this.mPhone = phone;
        this.mMoney = value;
        this.mHeadimg = headImg;
        this.mDebtDate = debtDate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_record);
        setCancelable(false);
        // Unlike the other dialogs in this package, outside touches and the back key do nothing
        // here.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        mHeadView = findViewById(R.id.head_image_view);
        nameView = findViewById(R.id.user_name_view);
        phoneView = findViewById(R.id.user_phone_view);
        moneyView = findViewById(R.id.money_view);
        debtDateView = findViewById(R.id.debt_date_view);
        shareBtn = findViewById(R.id.share_btn);
        cloreView = findViewById(R.id.clore_view);
        nameView.setText(mName);
        phoneView.setText(mPhone);
        // The amount is shown as given with the yuan suffix, for example "150" displays as "150元".
        moneyView.setText(mMoney+"元");
        debtDateView.setText(mDebtDate);
        // Glide loads the avatar asynchronously from mHeadimg and shows the touxiang2 mipmap if
        // the load fails.
        Glide.with(mContext)
                .load(mHeadimg)
                .error(R.mipmap.touxiang2)
                .into(mHeadView);
        shareBtn.setOnClickListener(onClickListener);
        cloreView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clore_view:
                    // In both branches the callback runs before dismiss, so the caller's handler
                    // executes while the dialog is still showing.
                    mConfirmInterface.backConfirm(0);
                    dismiss();
                    break;
                case R.id.share_btn:
                    mConfirmInterface.backConfirm(2);
                    dismiss();
                    break;
            }
        }
    };

}
