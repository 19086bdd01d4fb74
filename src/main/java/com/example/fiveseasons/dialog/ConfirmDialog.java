/*
 * Centered confirm dialog: the title passed in is shown in onCreate, the close button only
 * dismisses, and the confirm button dismisses and then calls backConfirm. A touch outside also
 * closes it without any callback.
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
 * 通用确认弹框：取消关闭弹框，确定回调 backConfirm 后关闭。
 */

public class ConfirmDialog extends Dialog {

    private TextView titleView, closeBtn, fixBtn;
    private ConfirmInterface mConfirmInterface;
    /**
     * Held until onCreate puts it in the title view; nothing here changes it afterwards.
     */
    private String mTitle;

    public ConfirmDialog(Context paramContext, String title, ConfirmInterface confirmInterface) {
        super(paramContext, R.style.dialog_style);
        mConfirmInterface = confirmInterface;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
        lp.width = -1;
        lp.height = -2;
        w.setAttributes(lp);
        closeBtn = findViewById(R.id.close_btn);
        fixBtn = findViewById(R.id.fix_btn);
        titleView = findViewById(R.id.title);
        titleView.setText(mTitle);
        fixBtn.setOnClickListener(onClickListener);
        closeBtn.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.close_btn:
                    dismiss();
                    break;
                case R.id.fix_btn:
                    // Dismissal comes before the callback, so this dialog is already closing when
                    // backConfirm runs.
                    dismiss();
                    mConfirmInterface.backConfirm();
                    break;
            }
        }
    };

    public interface ConfirmInterface {
        void backConfirm();
    }
}
