/*
 * Bottom sheet for entering a comment or reply: the caller's hint labels the input, and the send
 * button checks the text before passing it to WriteReviewInter and closing.
 */
package com.example.fiveseasons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.example.fiveseasons.R;

/**
 * 写评论/回复弹框：提示文字为 hint，发送时把输入的内容交给 backDate。
 */

public class WriteReviewDialog extends Dialog {

    private WriteReviewInter mWriteReviewInter;
    private String mHint;
    private EditText contentView;

    public WriteReviewDialog(Context paramContext, String hint, WriteReviewInter writeReviewInter) {
        super(paramContext, R.style.dialog_style);
        mHint = hint;
        mWriteReviewInter = writeReviewInter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_write_review);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = -1;
        lp.height = -2;
        w.setAttributes(lp);
        contentView = findViewById(R.id.content_view);
        contentView.setHint(mHint);
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means whitespace-only input such as "   " counts as empty.
                String content = contentView.getText().toString().trim();
                // Empty input shows a toast and keeps the dialog open so the user can keep typing;
                // backDate is not called.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Closing before the callback means backDate gets the trimmed text after the sheet
                // is gone.
                dismiss();
                mWriteReviewInter.backDate(content);
            }
        });
    }

    public interface WriteReviewInter {
        void backDate(String date);
    }
}
