/*
 * Shows a centred, full-width confirmation popup with a caller-supplied title and two fixed
 * buttons, then reports which button was pressed through ConfirmInterface before closing. The
 * constructor only stores the title and callback. The views are looked up and filled in onCreate,
 * so the title must be passed in before the dialog is shown. Pressing "以后再说" reports 1 and
 * pressing "去开启" reports 2, and either press then dismisses the dialog.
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

public class ConfirmNotifyDialog extends Dialog {

    private Context mContext;
    private TextView  titleView,closeBtn,fixBtn;
    private ConfirmInterface mConfirmInterface;
    private String mTitle;

    public ConfirmNotifyDialog(Context paramContext, String title, ConfirmInterface confirmInterface) {
        super(paramContext, R.style.dialog_style);
        mContext = paramContext;
        mConfirmInterface = confirmInterface;
        mTitle = title;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        setCancelable(false);
        // On the platform Dialog, passing true here also turns cancelable back on. The back key
        // and an outside tap therefore close the dialog without calling backConfirm.
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full screen width and a height that
        // fits the content.
        lp.width = -1;
        lp.height = -2;
        w.setAttributes(lp);
        initView();
    }

    private void initView() {
        closeBtn = findViewById(R.id.close_btn);
        fixBtn = findViewById(R.id.fix_btn);
        titleView = findViewById(R.id.title);
        titleView.setText(mTitle);
        fixBtn.setOnClickListener(onClickListener);
        closeBtn.setOnClickListener(onClickListener);
        closeBtn.setText("以后再说");
        fixBtn.setText("去开启");
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.close_btn:
                    // The callback runs before dismiss(), so the receiver acts while the dialog is
                    // still on screen.
                    mConfirmInterface.backConfirm(1);
                    dismiss();
                    break;
                case R.id.fix_btn:
                    mConfirmInterface.backConfirm(2);
                    dismiss();
                    break;
            }
        }
    };

    /**
     * The listener receives 1 for the "later" button and 2 for the "enable" button, and nothing
     * else.
     */
    public  interface ConfirmInterface{
        void backConfirm(int index);
    }
}
