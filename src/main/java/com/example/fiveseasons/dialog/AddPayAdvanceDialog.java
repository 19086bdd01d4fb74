/*
 * Collects an advance-payment amount and a date in a centered, full-width dialog, and passes both
 * strings to the caller through ConfirmInterface. The date field starts with
 * DateUtils.getNowDate2(). It is replaced whenever the ChoiceDateDialog opened from the date row
 * reports a pick. Confirming with an empty amount only shows a toast; otherwise backConfirm(date,
 * amount) runs and then the dialog closes.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.fiveseasons.R;
import com.example.fiveseasons.utils.DateUtils;

public class AddPayAdvanceDialog extends Dialog {

    /**
     * Needed inside the click listener, both for the toast and as the context for the nested
     * ChoiceDateDialog.
     */
    private Context mContext;
    private ConfirmInterface mConfirmInterface;
    private TextView closeBtn, fixBtn, dateView;
    private EditText valueView;
    private RelativeLayout dateLayout;

    /**
     * createtime receives the date text exactly as displayed. money receives the amount text as
     * typed; the only check made on it is that it is non-empty.
     */
    public interface ConfirmInterface {
        void backConfirm(String createtime, String money);
    }

    public AddPayAdvanceDialog(Context context, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_pay_advance);
        setCancelable(false);
        // Touching outside dismisses the dialog without any callback. On the platform Dialog,
        // setting this to true also turns cancelable back on, so the back key closes it too.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        closeBtn = findViewById(R.id.close_btn);
        fixBtn = findViewById(R.id.fix_btn);
        dateView = findViewById(R.id.data_view);
        valueView = findViewById(R.id.value_view);
        dateLayout = findViewById(R.id.date_layout);
        fixBtn.setOnClickListener(onClickListener);
        closeBtn.setOnClickListener(onClickListener);
        dateLayout.setOnClickListener(onClickListener);
        // Seeds the date so that confirming without ever opening the picker still sends a date.
        dateView.setText(DateUtils.getNowDate2());
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_btn:
                    dismiss();
                    break;
                case R.id.date_layout:
                    // The picker returns yyyy-MM-dd text. That text replaces the displayed date,
                    // and fix_btn later reads it back from dateView.
                    new ChoiceDateDialog(mContext, new ChoiceDateDialog.ChoiceDateInter() {
                        @Override
                        public void backDate(String date) {
                            dateView.setText(date);
                        }
                    }).show();
                    break;
                case R.id.fix_btn:
                    String value = valueView.getText().toString();
                    String date = dateView.getText().toString();
                    // Only emptiness is checked here, so the amount goes to the caller exactly as
                    // typed.
                    if (TextUtils.isEmpty(value)) {
                        Toast.makeText(mContext, "请输入预付款金额", Toast.LENGTH_SHORT).show();
                    } else {
                        mConfirmInterface.backConfirm(date, value);
                        dismiss();
                    }
                    break;
            }
        }
    };
}
