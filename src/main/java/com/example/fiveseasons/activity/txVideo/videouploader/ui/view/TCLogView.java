/*
 * A small white text view on a translucent background that prints the play type, then every key
 * and value of the status and network bundles, one per line.
 */
package com.example.fiveseasons.activity.txVideo.videouploader.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The log overlay of TCVideoView: the player's latest status and network figures as text.
 */
public class TCLogView extends TextView {

    public TCLogView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setBackgroundColor(0x66000000);
    }

    public void setLogText(Bundle status, Bundle netStatus, int playType) {
        // Type 1 with a status bundle holding fps 25 gives "type 1" followed by "fps: 25". A null
        // bundle adds nothing.
        StringBuilder builder = new StringBuilder("type " + playType + "\n");
        append(builder, status);
        append(builder, netStatus);
        setText(builder);
    }

    public void clearLog() {
        setText("");
    }

    private static void append(StringBuilder builder, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            builder.append(key).append(": ").append(bundle.get(key)).append('\n');
        }
    }
}
