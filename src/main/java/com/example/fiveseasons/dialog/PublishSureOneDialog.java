/*
 * Full-screen publish confirmation that reports the user's choice as a code and leaves closing to
 * the caller. The close image sends 0 and fix_btn sends 1 through ConfirmInterface.backConfirm.
 * Neither path calls dismiss, so the dialog stays open until the receiver dismisses it.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.fiveseasons.R;

/*
 * 发布确认
 * */
public class PublishSureOneDialog extends Dialog {

    private Context mContext;
    private Button fixBtn;
    private ImageView cloreView;
    /**
     * Static, so the adid from the most recently constructed dialog is shared by every instance
     * and readable without one.
     */
    public static String mAdid;
    private ConfirmInterface mConfirmInterface;

    public PublishSureOneDialog(@NonNull Context context, String adid, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mAdid = adid;
        this.mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_sure_one);
        // Neither the back key nor outside taps close the dialog, so the two buttons are the
        // user's only way to respond.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // 设置窗口的相关属性
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions makes the window cover the whole screen.
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        fixBtn = (Button) findViewById(R.id.fix_btn);
        cloreView = (ImageView) findViewById(R.id.clore_view);
        cloreView.setOnClickListener(onClickListener);
        fixBtn.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clore_view:
                    mConfirmInterface.backConfirm(0);
                    break;
                case R.id.fix_btn:
                    mConfirmInterface.backConfirm(1);
                    break;
            }
        }
    };

    public interface ConfirmInterface {
        void backConfirm(int code);
    }
}
