/*
 * Centered prompt asking the user to complete their personal information, built on the
 * dialog_perfect_info layout. fixBtn opens NyqPerfectInfoActivity and then closes the dialog,
 * while close_Btn only closes it. Unlike PerfectInfoCallDialog, it leaves the layout's own title
 * text unchanged.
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
import com.example.fiveseasons.activity.user.NyqPerfectInfoActivity;

/*
 * 完善信息
 * */
public class PerfectInfoDialog extends Dialog {

    private Context mContext;
    private TextView fixBtn,closeBtn;

    public PerfectInfoDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_perfect_info);
        setCancelable(false);
        // Turning on cancel-on-touch-outside also makes the dialog cancelable again, overriding
        // the line above, so the back key closes it too.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // 设置窗口的相关属性
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // initView has to follow setContentView, because findViewById only finds views once the
        // layout is inflated.
        initView();
    }

    private void initView() {
        fixBtn = (TextView) findViewById(R.id.fixBtn);
        closeBtn = (TextView) findViewById(R.id.close_Btn);
        closeBtn.setOnClickListener(onClickListener);
        fixBtn.setOnClickListener(onClickListener);
    }
    /**
     * One listener serves both buttons and branches on the view id. Any id not listed is ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_Btn:
                    dismiss();
                    break;
                case R.id.fixBtn:
                    Intent intent = new Intent(mContext, NyqPerfectInfoActivity.class);
                    mContext.startActivity(intent);
                    dismiss();
                    break;
            }
        }
    };

}
