/*
 * Shows a centred, full-width customer-service notice whose text highlights a service number in
 * colour. Tapping the text opens the system dialer with that number filled in and leaves the
 * dialog open. Tapping the close icon writes the int 1 under the key "goog" in
 * AppSharedPreferences and then dismisses the dialog.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.utils.AppSharedPreferences;

/**
 * 联系客服提示弹框
 */

public class NoticeDialog extends Dialog {

    private Context mContext;
    private ImageView  closeView;
    private TextView  customerView;

    public NoticeDialog(Context paramContext) {
        super(paramContext, R.style.dialog_style);
        mContext = paramContext;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        setCancelable(false);
        // Passing true makes the dialog cancelable again. A back-key or outside-tap exit skips the
        // preference write, which happens only on the close icon.
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = -1;
        // MATCH_PARENT width with WRAP_CONTENT height.
        lp.height = -2;
        w.setAttributes(lp);
        initView();
    }

    private void initView() {
        closeView = findViewById(R.id.close_view);
        customerView = findViewById(R.id.customer_view);
        // Html.fromHtml turns the font tag into a colour span, so only the number is drawn in
        // #2766C5 while the rest keeps the default text colour.
        customerView.setText(Html.fromHtml("如果没有找到和您相对应的市场请联系客服<font color=\"#2766C5\">10000000000</font>,客服会第一时间处理"));
        closeView.setOnClickListener(onClickListener);
        customerView.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.close_view:
                    // The preference is stored before dismiss(), and only on this path.
                    AppSharedPreferences mSharedPreferences = AppSharedPreferences.getInstance(mContext);
                    mSharedPreferences.setInt("goog", 1);
                    dismiss();
                    break;
                case R.id.customer_view:
                    // ACTION_DIAL opens the dialer with the number prefilled but does not place
                    // the call, and the dialog stays open behind it.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:10000000000");
                    intent.setData(data);
                    mContext.startActivity(intent);
                    break;
            }
        }
    };
}
