// Stand-in for LiteAV's TXCloudVideoView (the served LiteAV renderer cannot run on this host): a
// plain black frame where the video would be drawn; it shows the address of what its player
// plays. The log members are there for subclasses to override.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final TextView mSource;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSource = new TextView(context);
        mSource.setTextColor(Color.LTGRAY);
        mSource.setGravity(Gravity.CENTER);
        addView(mSource, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Called by the player: the address it shows, or null to clear the frame. */
    public void showSource(String url) {
        mSource.setText(url == null ? "" : url);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        showSource(null);
    }

    public void disableLog(boolean disable) {
    }

    public void clearLog() {
    }

    public void setLogText(Bundle status, Bundle netStatus, int playType) {
    }
}
