/*
 * Builds the rounded tag TextViews used in flow layouts. The four public factories differ only in
 * the fill, border and text colours they pass to one shared builder. Every tag uses the
 * application context, 13sp single-line centred text, and padding and corner radius scaled by
 * screen density.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.fiveseasons.App;

/**
 * 标签文字：历史搜索、身份/行业选择等流式布局里的一个标签。
 * Label2 未选中（灰底），Label3 选中（绿底白字），LabelWhite 未选中（白底灰框）。
 */
public class TextViewUtils {

    public static TextView createHistoryLabel(String text) {
        return createLabel(text, 0xFFF2F2F2, 0, 0xFF333333);
    }

    public static TextView createHistoryLabel2(String text) {
        return createLabel(text, 0xFFEEEEEE, 0, 0xFF333333);
    }

    public static TextView createHistoryLabel3(String text) {
        return createLabel(text, 0xFF2E9E4F, 0, Color.WHITE);
    }

    public static TextView createHistoryLabelWhite(String text) {
        return createLabel(text, Color.WHITE, 0xFFCCCCCC, 0xFF333333);
    }

    /**
     * Builds a new, unattached view on each call, so each tag can be added to exactly one parent.
     */
    private static TextView createLabel(String text, int bgColor, int strokeColor, int textColor) {
        Context context = App.instance();
        float density = context.getResources().getDisplayMetrics().density;
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(textColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        // The dp values are multiplied by density and then truncated to whole pixels. On a 2.0
        // screen, 12 and 5 become 24 and 10 pixels; on a 1.5 screen, 5 × 1.5 = 7.5 becomes 7.
        int h = (int) (12 * density), v = (int) (5 * density);
        label.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(4 * density);
        // A stroke colour of 0 means no border, and only createHistoryLabelWhite passes one. The
        // border width is density cast to int, so it is 1 pixel at 1.5 and 3 pixels at 3.0.
        if (strokeColor != 0) {
            bg.setStroke((int) density, strokeColor);
        }
        label.setBackground(bg);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the right and bottom margins are set. Tags placed left to right keep an 8dp gap
        // from their neighbour and from the next row, and the first tag is not pushed in from the
        // edge.
        lp.setMargins(0, 0, (int) (8 * density), (int) (8 * density));
        label.setLayoutParams(lp);
        return label;
    }
}
