/*
 * Centered prompt about real-name verification that reports one of two codes through
 * ConfirmInterface and then closes itself. go_btn sends 1. cancel_view first stores 1 under the
 * "isidcer" key in AppSharedPreferences and then sends 0.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.fiveseasons.R;
import com.example.fiveseasons.utils.AppSharedPreferences;

/*
 * 实名认证提示
 * */
public class RealAttesDialog extends Dialog {

    private Context mContext;
    private Button mGoBtn;
    private TextView mCancelView;

    private ConfirmInterface mConfirmInterface;


    public RealAttesDialog(@NonNull Context context, ConfirmInterface confirmInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mConfirmInterface = confirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_real_attes);
        setCancelable(false);
        // This also re-enables cancelling, so the back key or an outside tap closes the dialog
        // without calling backConfirm and without writing the preference.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 设置窗口的相关属性
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        initView();
    }

    private void initView() {
        mGoBtn = (Button) findViewById(R.id.go_btn);
        mCancelView = (TextView) findViewById(R.id.cancel_view);
        mGoBtn.setOnClickListener(onClickListener);
        mCancelView.setOnClickListener(onClickListener);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.go_btn:
                    mConfirmInterface.backConfirm(1);
                    // dismiss follows the callback, so the receiver runs while the dialog is still
                    // showing.
                    dismiss();
                    break;
                case R.id.cancel_view:
                    // The preference is written before the callback, so code run in backConfirm(0)
                    // already sees the stored value.
                    AppSharedPreferences.getInstance(getContext()).setInt("isidcer", 1);
                    mConfirmInterface.backConfirm(0);
                    dismiss();
                    break;
            }
        }
    };

    public interface ConfirmInterface {
        /**
         * code is 1 for go_btn and 0 for cancel_view.
         */
        void backConfirm(int code);
    }

}
