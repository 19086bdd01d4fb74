/*
 * Shows a title with a fixed contact hint and offers to dial that title as a phone number.
 * call_btn opens the system dialer prefilled with the number and closes the dialog. The close icon
 * and outside touches just dismiss it.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fiveseasons.R;

public class CallShowDialog extends Dialog {

    private Context mContext;
    private TextView hintView, callBtn, titleView;
    private ImageView cloreView;
    private String mTitle;

    public CallShowDialog(Context context, String title) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_show);
        setCancelable(false);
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
        hintView = findViewById(R.id.hint_view);
        callBtn = findViewById(R.id.call_btn);
        titleView = findViewById(R.id.title);
        cloreView = findViewById(R.id.clore_view);
        titleView.setText(mTitle);
        // The hint is fixed here rather than passed in, so every caller shows the same line under
        // its title.
        hintView.setText(" 联系我时请说在“帮农批”上看到的 ");
        callBtn.setOnClickListener(onClickListener);
        cloreView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.call_btn:
                    // The title holds the phone number to dial
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + mTitle));
                    // ACTION_DIAL only prefills the dialer and places no call by itself. NEW_TASK
                    // is required when mContext is not an Activity, because starting an activity
                    // from such a context without it throws.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    // Dismissed right after the dialer starts, so the dialog is gone when the user
                    // comes back.
                    dismiss();
                    break;
                case R.id.clore_view:
                    dismiss();
                    break;
            }
        }
    };

}
