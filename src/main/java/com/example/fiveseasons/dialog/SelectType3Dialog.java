/*
 * Shows a bottom-aligned dialog with three options whose labels come from the caller, and reports
 * the tapped option as 1, 2 or 3 through SelectInterface.backDate before dismissing. The close
 * view only dismisses, so the caller gets no callback for it. The titles are stored in the
 * constructor and written to the views only in initView during onCreate.
 */
package com.example.fiveseasons.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.fiveseasons.R;

public class SelectType3Dialog extends Dialog {
    private Context mContext;
    private TextView closeview,selectType1,selectType2,selectType3;
    private String mTitle1,mTitle2, mTitle3;

    /**
     * Implemented by the caller; type is 1, 2 or 3, matching the first, second or third label.
     */
    public interface SelectInterface{
        void backDate(int type);
    }

    private SelectInterface mSelectInterface;

    /**
     * title1 to title3 label the options in order; backInterface must not be null, because every
     * option click calls it.
     */
    public SelectType3Dialog(@NonNull Context context, String title1, String title2, String title3,SelectInterface backInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mSelectInterface = backInterface;
        this.mTitle1 = title1;
        this.mTitle2 = title2;
        this.mTitle3 = title3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_type_3);
        setCancelable(false);
        // An outside touch closes the dialog without calling backDate.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ActionBar.LayoutParams.MATCH_PARENT;
        params.height = ActionBar.LayoutParams.WRAP_CONTENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        initView();
    }

    private void initView() {

        selectType1 = findViewById(R.id.select_type_1);
        selectType2 = findViewById(R.id.select_type_2);
        selectType3 = findViewById(R.id.select_type_3);
        closeview = findViewById(R.id.close_view);

        // Labels are applied in order, so the view showing mTitle2 is the one that reports 2.
        selectType1.setText(mTitle1);
        selectType2.setText(mTitle2);
        selectType3.setText(mTitle3);

        selectType1.setOnClickListener(onClickListener);
        selectType2.setOnClickListener(onClickListener);
        selectType3.setOnClickListener(onClickListener);
        closeview.setOnClickListener(onClickListener);
    }

    /**
     * Each option calls backDate before dismiss, so the caller handles the choice while the dialog
     * is still showing.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.select_type_1:
                    mSelectInterface.backDate(1);
                    dismiss();
                    break;
                case R.id.select_type_2:
                    mSelectInterface.backDate(2);
                    dismiss();
                    break;
                case R.id.select_type_3:
                    mSelectInterface.backDate(3);
                    dismiss();
                    break;
                // Closing reports nothing, so the caller must treat a dialog closed without a
                // callback as no choice.
                case R.id.close_view:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
