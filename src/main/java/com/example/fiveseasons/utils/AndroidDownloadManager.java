/*
 * Fetches one URL synchronously with OkHttp and streams it to a file in the app-specific Movies
 * directory, reporting onPrepare, then either onSuccess with the file path or onFailed with the
 * exception.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file into the app's Movies folder. download() blocks, so callers run it on a worker
 * thread; the listener is called on the main thread.
 */
public class AndroidDownloadManager {
    private final Context mContext;
    private final String mUrl;
    private AndroidDownloadManagerListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AndroidDownloadManager(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Set the listener before calling: post checks it at each call and drops the callback when it
     * is null.
     */
    public void download() {
        post(() -> mListener.onPrepare());
        try {
            // The last path segment names the file, without the query: .../v/clip.mp4?x=1 gives
            // clip.mp4, and a URL with no segment falls back to the current millis plus .mp4; an
            // existing file of that name is overwritten.
            String name = Uri.parse(mUrl).getLastPathSegment();
            File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            File file = new File(dir, TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".mp4" : name);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build()).execute()) {
                // Non-2xx statuses become an IOException, so they reach onFailed like network
                // errors do.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            post(() -> mListener.onSuccess(file.getAbsolutePath()));
        } catch (Exception e) {
            post(() -> mListener.onFailed(e));
        }
    }

    private void post(Runnable runnable) {
        if (mListener != null) {
            mHandler.post(runnable);
        }
    }
}
