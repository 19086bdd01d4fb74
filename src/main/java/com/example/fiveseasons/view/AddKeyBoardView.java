/*
 * A numeric keypad built in code: four rows of three keys, plus a full-width confirm key. Each key
 * press rewrites the text of the TextView given to setTextView, so setTextView must be called
 * before any key is pressed. The confirm key only calls the listener with TYPE_SURE and leaves
 * checking the amount to that listener.
 */
package com.example.fiveseasons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keypad for an amount: digits, one decimal point with at most two decimals, delete, and a
 * confirm key that hands over to the CashRegisterInterface. The digits go into the TextView
 * given by setTextView.
 */
public class AddKeyBoardView extends LinearLayout {
    public static final int TYPE_SURE = 1;
    private static final String[][] KEYS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", "删除"}};
    private TextView mTextView;
    private CashRegisterInterface mInterface;

    public interface CashRegisterInterface {
        void onClickBtn(int type);
    }

    public AddKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                // Each lambda captures its own key string, so one press method handles every key.
                button.setOnClickListener(v -> press(key));
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (mInterface != null) {
                mInterface.onClickBtn(TYPE_SURE);
            }
        });
        addView(sure, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setInterface(CashRegisterInterface cashRegisterInterface) {
        mInterface = cashRegisterInterface;
    }

    private void press(String key) {
        String text = mTextView.getText().toString();
        if (key.equals("删除")) {
            // Delete on empty text leaves it empty.
            text = text.isEmpty() ? text : text.substring(0, text.length() - 1);
        } else if (key.equals(".")) {
            // A second decimal point is ignored, and a point typed on empty text gives "0.".
            text = text.contains(".") ? text : (text.isEmpty() ? "0." : text + ".");
        } else if (text.equals("0")) {
            text = key;
        } else if (!text.contains(".") || text.length() - text.indexOf('.') <= 2) {
            text = text + key;
        }
        mTextView.setText(text);
    }
}
