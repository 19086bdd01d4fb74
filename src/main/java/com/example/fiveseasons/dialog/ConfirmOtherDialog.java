/*
 * Shows a centred, full-width notice with a caller-supplied title and a single confirm button.
 * Pressing that button calls ConfirmInterface.backConfirm() and then dismisses the dialog. Unlike
 * the two-button variant, neither the back key nor an outside tap closes it.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.fiveseasons.R;

/**
 * 通用确认消息弹框
 */

public class ConfirmOtherDialog extends Dialog {

    private Context mContext;
    private TextView  titleView,fixBtn;
    private ConfirmInterface mConfirmInterface;
    private String mTitle;

    public ConfirmOtherDialog(Context paramContext, String title, ConfirmInterface confirmInterface) {
        super(paramContext, R.style.dialog_style);
        mContext = paramContext;
        mConfirmInterface = confirmInterface;
        mTitle = title;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_other);
        setCancelable(false);
        // Both flags are false, so the dialog stays up until fix_btn is pressed or code calls
        // dismiss().
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        lp.width = -1;
        lp.height = -2;
        w.setAttributes(lp);
        initView();
    }

    private void initView() {
        fixBtn = findViewById(R.id.fix_btn);
        titleView = findViewById(R.id.title);
        titleView.setText(mTitle);
        fixBtn.setOnClickListener(onClickListener);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.close_btn:
                    dismiss();
                    break;
                case R.id.fix_btn:
                    // The callback fires before dismiss(), so the receiver runs while the dialog
                    // is still showing.
                    mConfirmInterface.backConfirm();
                    dismiss();
                    break;
            }
        }
    };

    /**
     * The callback carries no argument, because a single button leaves only the fact of
     * confirmation to report.
     */
    public  interface ConfirmInterface{
        void backConfirm();
    }
}
