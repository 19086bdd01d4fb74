/*
 * Wraps the video view so that its status log is drawn by a full-size overlay child that this
 * class creates and owns. The overlay starts hidden, and the log overrides pass their calls
 * straight to it.
 */
package com.example.fiveseasons.activity.txVideo.videouploader.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoView extends TXCloudVideoView {
    private TCLogView mTXLogView;

    public TCVideoView(Context context) {
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTXLogView = new TCLogView(context);
        // Both -1 values are MATCH_PARENT, so the log overlay covers the whole video area.
        addView(mTXLogView, -1, -1);
        // The log stays hidden until disableLog(false) is called.
        mTXLogView.setVisibility(View.GONE);
    }

    @Override
    public void disableLog(boolean disable) {
        if (disable) {
            mTXLogView.setVisibility(View.GONE);
        } else {
            mTXLogView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearLog() {
        mTXLogView.clearLog();
    }

    @Override
    public void setLogText(Bundle status, Bundle netStatus, int playType) {
        mTXLogView.setLogText(status, netStatus, playType);
    }
}
