/*
 * Shows text cut to a line limit with an inline expand link, or the full text with a collapse
 * link. setMyText stores the text and, once the view has a width, calls addLink. addLink measures
 * the text with a StaticLayout and replaces the shown text with a spannable that ends in the link.
 * The caller's listener changes the limit through setMaxShowLines and then calls setMyText again.
 * The limit must be set before setMyText, because addLink reads it only then.
 */
package com.example.fiveseasons.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most maxShowLines lines; a longer text ends in "...全文", and an expanded one in
 * "收起". Tapping the link calls the OnAllSpanClickListener, which sets the new limit and the text again.
 */
public class ShowAllTextView extends AppCompatTextView {
    private static final String MORE = "...全文";
    private static final String LESS = " 收起";

    private int mMaxShowLines = 5;
    /**
     * Keeps the full text apart from the shown text, which addLink may shorten.
     */
    private CharSequence mMyText = "";
    private ShowAllSpan.OnAllSpanClickListener mListener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxShowLines() {
        return mMaxShowLines;
    }

    public void setMaxShowLines(int maxShowLines) {
        mMaxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        mListener = listener;
    }

    public void setMyText(CharSequence text) {
        mMyText = text == null ? "" : text;
        setText(mMyText);
        // This is the width available for text; measuring with the full view width would wrap
        // lines differently from what is drawn.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width > 0) {
            addLink(width);
        } else {
            // Before the first layout the width is 0, so measuring waits until the view is laid
            // out. The check skips the work if the shown text no longer matches the stored one,
            // for example when a link was already added.
            post(() -> {
                int w = getWidth() - getPaddingLeft() - getPaddingRight();
                if (w > 0 && mMyText.toString().equals(getText().toString())) {
                    addLink(w);
                }
            });
        }
    }

    private void addLink(int width) {
        Layout layout = StaticLayout.Builder.obtain(mMyText, 0, mMyText.length(), getPaint(), width).build();
        int color = Color.parseColor("#4A6A9C");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (layout.getLineCount() > mMaxShowLines) {
            // This is the end offset of the last allowed line. With a limit of 5, that is line
            // index 4.
            int end = layout.getLineEnd(mMaxShowLines - 1);
            // Removes as many characters as "...全文" adds (5), so the shortened text and the link
            // stay near the allowed lines. The end is clamped at 0 for very short cuts.
            builder.append(mMyText.subSequence(0, Math.max(0, end - MORE.length())));
            int start = builder.length();
            builder.append(MORE);
            // start + 3 skips the three dots, so only "全文" is clickable.
            builder.setSpan(new ShowAllSpan(color, mListener), start + 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (mMaxShowLines > 5 && layout.getLineCount() > 5) {
            builder.append(mMyText);
            int start = builder.length();
            builder.append(LESS);
            // start + 1 skips the leading space, so only "收起" is clickable.
            builder.setSpan(new ShowAllSpan(color, mListener), start + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            return;
        }
        setText(builder);
        // ClickableSpan taps reach onClick only with LinkMovementMethod set.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
