/*
 * A clickable span drawn in one fixed colour without an underline. It passes taps on to an
 * optional listener.
 */
package com.example.fiveseasons.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The "全文 / 收起" link at the end of a ShowAllTextView.
 */
public class ShowAllSpan extends ClickableSpan {

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }

    private final OnAllSpanClickListener mListener;
    private final int mColor;

    public ShowAllSpan(int color, OnAllSpanClickListener listener) {
        mColor = color;
        mListener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null listener, a tap does nothing.
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(mColor);
        // Replaces ClickableSpan's default link colour and underline, so only mColor is used.
        ds.setUnderlineText(false);
    }
}
