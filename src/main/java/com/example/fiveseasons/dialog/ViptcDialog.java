/*
 * Centered, full-width dialog that shows the message given to it. The close button only dismisses;
 * the open button starts OpenVipNewActivity from the context passed in and then dismisses.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.user.OpenVipNewActivity;

/*
 * 会员提示: shows the server's message when an action needs VIP, and offers to open VIP.
 * */
public class ViptcDialog extends Dialog {

    /**
     * Used to start OpenVipNewActivity from the same context the dialog was built with.
     */
    private Context mContext;
    private String mMsg;

    public ViptcDialog(@NonNull Context context, String msg) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mMsg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_viptc);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        ((TextView) findViewById(R.id.title_view)).setText(mMsg);
        findViewById(R.id.close_btn).setOnClickListener(v -> dismiss());
        findViewById(R.id.open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, OpenVipNewActivity.class));
                dismiss();
            }
        });
    }
}
