/*
 * Amount-only form of the advance-payment entry: a centered, full-width dialog with an amount
 * field, a close button and a confirm button. Confirming with empty text shows a toast and keeps
 * the dialog open. Non-empty text goes to backConfirm(money), and then the dialog dismisses.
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
import android.widget.TextView;
import android.widget.Toast;

import com.example.fiveseasons.R;

public class AddPayAdvanceNewDialog extends Dialog {

    private Context mContext;
    private ConfirmInterface mConfirmInterface;
    private TextView closeBtn, fixBtn;
    private EditText valueView;


    /**
     * Receives the amount exactly as typed; unlike AddPayAdvanceDialog, no date is collected.
     */
    public interface ConfirmInterface {
        void backConfirm(String money);
    }

    public AddPayAdvanceNewDialog(Context context, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_pay_advance_new);
        setCancelable(false);
        // Outside touches close the dialog without calling backConfirm, the same as close_btn.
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
        valueView = findViewById(R.id.value_view);
        // The views exist only after setContentView in onCreate, so listeners can be bound only
        // from here.
        fixBtn.setOnClickListener(onClickListener);
        closeBtn.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_btn:
                    dismiss();
                    break;
                case R.id.fix_btn:
                    String value = valueView.getText().toString();
                    // Leaving the dialog open on empty input lets the user type an amount and
                    // press confirm again.
                    if (TextUtils.isEmpty(value)) {
                        Toast.makeText(mContext, "请输入预付款金额", Toast.LENGTH_SHORT).show();
                    } else {
                        mConfirmInterface.backConfirm(value);
                        dismiss();
                    }
                    break;
            }
        }
    };

}
