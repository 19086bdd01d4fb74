/*
 * Shows a bottom-anchored, full-width dialog with three caller-supplied option labels and a close
 * control, and reports the chosen option through SelectInterface. The constructor stores the
 * titles and the callback, and onCreate applies them through initView. The shared click listener
 * maps each view id to position 1, 2 or 3 and calls backDate before dismissing. The close control
 * dismisses without a callback.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

public class SelectType3Dialog extends Dialog {

    private Context mContext;

    /**
     * Must be non-null by the time an option is tapped, since backDate is called on it directly.
     */
    private SelectInterface mSelectInterface;

    private TextView selectType1, selectType2, selectType3, closeview;

    private String mTitle1, mTitle2, mTitle3;

    public SelectType3Dialog(Context context, String title1, String title2, String title3, SelectInterface selectInterface) {

        super(context, R.style.dialog_style);

        mContext = context;

        mSelectInterface = selectInterface;

        mTitle1 = title1;

        mTitle2 = title2;

        mTitle3 = title3;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_type_3);

        setCancelable(false);

        // Under the Android Dialog contract, passing true here also makes the dialog cancelable
        // again, so despite setCancelable(false) above, the back key and outside taps both close
        // it without a callback.
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        initView();

    }

    private void initView() {

        selectType1 = findViewById(R.id.select_type_1);
        selectType2 = findViewById(R.id.select_type_2);
        selectType3 = findViewById(R.id.select_type_3);
        closeview = findViewById(R.id.close_view);

        selectType1.setText(mTitle1);
        selectType2.setText(mTitle2);
        selectType3.setText(mTitle3);

        selectType1.setOnClickListener(onClickListener);
        selectType2.setOnClickListener(onClickListener);
        selectType3.setOnClickListener(onClickListener);
        closeview.setOnClickListener(onClickListener);

    }

    /**
     * Field initializers run during construction, so this listener already exists when initView
     * attaches it in onCreate.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            int id = view.getId();

            if (id == R.id.select_type_1) {

                mSelectInterface.backDate(1);

                dismiss();

            } else if (id == R.id.select_type_2) {

                mSelectInterface.backDate(2);

                dismiss();

            } else if (id == R.id.select_type_3) {

                mSelectInterface.backDate(3);

                dismiss();

            } else if (id == R.id.close_view) {

                dismiss();

            }

        }

    };

    /**
     * backDate receives 1, 2 or 3, matching title1, title2 and title3; it is not called on close
     * or cancel.
     */
    public interface SelectInterface {

        // 回调函数，用于在Activity或者Adapter中获取选中的数据
        void backDate(int pos);

    }

}
