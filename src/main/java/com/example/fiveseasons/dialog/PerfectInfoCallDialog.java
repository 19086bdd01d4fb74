/*
 * Centered prompt asking the user to complete their personal information, with one button that
 * opens NyqPerfectInfoActivity and one that only closes. It shares its layout with
 * PerfectInfoDialog and differs only in writing its own two-line text into title_view.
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
public class PerfectInfoCallDialog extends Dialog {

    private Context mContext;
    /**
     * These views are looked up in initView and exist only after setContentView has run in
     * onCreate.
     */
    private TextView fixBtn,closeBtn,titleView;

    public PerfectInfoCallDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_perfect_info);
        // The setCanceledOnTouchOutside(true) call on the next line turns cancelable back on, so
        // the back key and outside taps still close the dialog.
        setCancelable(false);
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
        fixBtn = (TextView) findViewById(R.id.fixBtn);
        closeBtn = (TextView) findViewById(R.id.close_Btn);
        titleView = (TextView) findViewById(R.id.title_view);
        // The embedded line break splits the message over two lines.
        titleView.setText("花5秒时间完善个人信息后\n就可以联系对方啦~");
        closeBtn.setOnClickListener(onClickListener);
        fixBtn.setOnClickListener(onClickListener);
    }
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_Btn:
                    dismiss();
                    break;
                case R.id.fixBtn:
                    // Dismissing right after the launch means the prompt is gone when the user
                    // comes back from the info page.
                    Intent intent = new Intent(mContext, NyqPerfectInfoActivity.class);
                    mContext.startActivity(intent);
                    dismiss();
                    break;
            }
        }
    };

}
