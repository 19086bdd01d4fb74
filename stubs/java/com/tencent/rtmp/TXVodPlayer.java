// Stand-in for LiteAV's TXVodPlayer (the served LiteAV 9.1.10566 fails bytecode verification
// under the JVM and its decoder is Android-only native code): a player that decodes nothing but
// keeps the playing state and reports the player events to its listener on the main thread:
// prepared when a source is started, then begin and first frame once it plays (at once with
// auto-play, else on resume). A local file that does not exist reports PLAY_ERR_FILE_NOT_FOUND.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXVodPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mView;
    private TXVodPlayConfig mConfig;
    private String mUrl;
    private boolean mAutoPlay = true;
    private boolean mLoop;
    private boolean mMute;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mBegun;
    private float mPosition;
    private int mRenderRotation;
    private int mRenderMode;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
        if (mView != null) {
            mView.showSource(mUrl);
        }
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    /** Returns 0 when the source is taken, -1 for an empty address. */
    public int startPlay(final String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        stopPlay(false);
        mUrl = url;
        mPosition = 0;
        if (mView != null) {
            mView.showSource(url);
        }
        mHandler.post(() -> {
            if (!url.equals(mUrl)) {
                return;
            }
            boolean local = !url.contains("://") || url.startsWith("file://");
            if (local && !new File(url.replaceFirst("^file://", "")).exists()) {
                event(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND);
                mUrl = null;
                return;
            }
            mPrepared = true;
            event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
            if (mAutoPlay) {
                resume();
            }
        });
        return 0;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        if (!mPrepared || mPlaying) {
            return;
        }
        mPlaying = true;
        if (!mBegun) {
            mBegun = true;
            event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
    }

    public void seek(float seconds) {
        mPosition = seconds;
    }

    public int stopPlay(boolean clearLastFrame) {
        mUrl = null;
        mPrepared = false;
        mPlaying = false;
        mBegun = false;
        if (clearLastFrame && mView != null) {
            mView.showSource(null);
        }
        return 0;
    }

    private void event(int code) {
        if (mListener != null) {
            mListener.onPlayEvent(this, code, new Bundle());
        }
    }
}
