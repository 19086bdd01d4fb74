package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.login.WebViewActivity;
import com.example.fiveseasons.utils.AppSharedPreferences;

public class PrivacyDialog extends Dialog {

    private Context mContext;
    private TextView contentView, closeBtn,fixBtn;
    private String mTitle;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // setCanceledOnTouchOutside(true) below makes the dialog cancelable again, so an outside
        // tap or back closes it without storing "privacy".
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
        closeBtn = (TextView) findViewById(R.id.close_btn);
        fixBtn = (TextView) findViewById(R.id.fix_btn);
        contentView = (TextView) findViewById(R.id.content_view);

        fixBtn.setOnClickListener(onClickListener);
        closeBtn.setOnClickListener(onClickListener);
        contentView.setOnClickListener(onClickListener);
        // The font tags only colour the two terms. The click listener is on the whole text view,
        // so a tap anywhere on the text counts.
        contentView.setText(Html.fromHtml("本应用尊重并保护所有用户的个人隐私权，为了给您提供准确、更有个性化服务，本应用会按照隐私政策的规定使用和披露您的个人信息，可阅读 <font color='#69BB65'>服务协议</font>  和 <font color='#69BB65'>隐私政策</font>"));
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_btn:
                    // 不同意则退出应用
                    System.exit(0);
                    break;
                case R.id.fix_btn:
                    // Agreeing stores 1 under "privacy" before the dialog closes.
                    AppSharedPreferences.getInstance(getContext()).setInt("privacy",1);
                    dismiss();
                    break;
                case R.id.content_view:
                    // Tapping the text also stores agreement, before WebViewActivity opens. The
                    // intent carries no extras.
                    AppSharedPreferences.getInstance(getContext()).setInt("privacy",1);
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    mContext.startActivity(intent);
                    dismiss();
                    break;
            }
        }
    };

}
