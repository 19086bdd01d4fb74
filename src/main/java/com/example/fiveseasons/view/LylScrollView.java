/*
 * A ScrollView that passes the new vertical offset, in pixels, to one listener on each scroll
 * change.
 */
package com.example.fiveseasons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its vertical offset to an OnScrollListener on every scroll.
 */
public class LylScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    private OnScrollListener mOnScrollListener;

    public LylScrollView(Context context) {
        super(context);
    }

    public LylScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass handling runs before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // Only t, the new top offset, is passed on. The horizontal offset and the old offsets
            // are dropped.
            mOnScrollListener.onScroll(t);
        }
    }
}
