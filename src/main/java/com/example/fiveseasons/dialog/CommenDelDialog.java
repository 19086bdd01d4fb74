/*
 * Bottom sheet of three actions on a comment: the reply and delete views report 0 and 1 through
 * ConfirmInterface, while cancel only closes.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.fiveseasons.R;

/**
 * 评论操作弹框：回复(0)、删除(1)、取消。
 */

public class CommenDelDialog extends Dialog {

    /**
     * Called with 0 or 1; must not be null, since the click listener calls it without a check.
     */
    private ConfirmInterface mConfirmInterface;

    public CommenDelDialog(Context paramContext, ConfirmInterface confirmInterface) {
        super(paramContext, R.style.dialog_style);
        mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commen_del);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, height of the content.
        lp.width = -1;
        lp.height = -2;
        w.setAttributes(lp);
        findViewById(R.id.reply_view).setOnClickListener(onClickListener);
        findViewById(R.id.delete_view).setOnClickListener(onClickListener);
        findViewById(R.id.cancel_view).setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every click dismisses first; the cancel view falls through the switch, so it and a
            // touch outside give no callback.
            dismiss();
            switch (view.getId()) {
                case R.id.reply_view:
                    mConfirmInterface.backConfirm(0);
                    break;
                case R.id.delete_view:
                    mConfirmInterface.backConfirm(1);
                    break;
            }
        }
    };

    public interface ConfirmInterface {
        void backConfirm(int which);
    }
}
