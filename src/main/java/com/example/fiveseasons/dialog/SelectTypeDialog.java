/*
 * Shows a bottom-aligned dialog with two caller-labelled options and reports the tapped one as 1
 * or 2 through SelectInterface.backDate before dismissing. The close view and outside touches
 * dismiss it without any callback.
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

public class SelectTypeDialog extends Dialog {
    private Context mContext;
    private TextView closeview,selectType1,selectType2;
    private String mTitle1,mTitle2;

    /**
     * Implemented by the caller; type is 1 for the first label and 2 for the second.
     */
    public interface SelectInterface{
        void backDate(int type);
    }

    private SelectInterface mSelectInterface;

    /**
     * title1 and title2 label the options in order; backInterface must not be null, because both
     * option clicks call it.
     */
    public SelectTypeDialog(@NonNull Context context , String title1, String title2,SelectInterface backInterface) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.mSelectInterface = backInterface;
        this.mTitle1 = title1;
        this.mTitle2 = title2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_type);
        setCancelable(false);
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
        closeview = findViewById(R.id.close_view);

        // Labels are applied in order, so the view showing mTitle1 is the one that reports 1.
        selectType1.setText(mTitle1);
        selectType2.setText(mTitle2);

        selectType1.setOnClickListener(onClickListener);
        selectType2.setOnClickListener(onClickListener);
        closeview.setOnClickListener(onClickListener);
    }

    /**
     * Each option calls backDate before dismiss, so the caller acts on the choice while the dialog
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
                // Closing reports nothing to the caller.
                case R.id.close_view:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
