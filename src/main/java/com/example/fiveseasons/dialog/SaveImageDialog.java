/*
 * Bottom sheet with three actions. The caller's title replaces the save label, and each click
 * reports a code to HomeStateInterface (0 for save, 2 for share, 1 for anything else) and then
 * closes the sheet.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.fiveseasons.R;

/**
 * Bottom sheet of a long-pressed image or video: save it (0), share it to a chat (2), or cancel (1).
 */
public class SaveImageDialog extends Dialog {

    public interface HomeStateInterface {
        void homeStateBack(int type);
    }

    private final String mTitle;
    private final HomeStateInterface mHomeStateInterface;

    public SaveImageDialog(Context context, String title, HomeStateInterface homeStateInterface) {
        super(context, R.style.dialog_style);
        mTitle = title;
        mHomeStateInterface = homeStateInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_image);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        TextView saveView = findViewById(R.id.save_view);
        // The save view shows the caller's title instead of a fixed label.
        saveView.setText(mTitle);
        saveView.setOnClickListener(onClickListener);
        findViewById(R.id.share_view).setOnClickListener(onClickListener);
        findViewById(R.id.cancel_view).setOnClickListener(onClickListener);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.save_view) {
                // Here the callback runs before dismiss, so the sheet is still showing while it
                // runs.
                mHomeStateInterface.homeStateBack(0);
            } else if (id == R.id.share_view) {
                mHomeStateInterface.homeStateBack(2);
            } else {
                mHomeStateInterface.homeStateBack(1);
            }
            dismiss();
        }
    };
}
