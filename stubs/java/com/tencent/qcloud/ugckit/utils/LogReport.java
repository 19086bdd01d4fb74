// Stand-in for UGCKit's LogReport (UGCKit is not served; its report service is not rebuilt): the
// reports go to the device log.
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

public class LogReport {
    private static final String TAG = "LogReport";
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportVodPlaySucc(int event) {
        Log.i(TAG, "vod play success, event " + event);
    }

    public void reportVodPlayFail(int event) {
        Log.w(TAG, "vod play failure, event " + event);
    }

    public void reportPublishVideo(TXUGCPublishTypeDef.TXPublishResult result) {
        Log.i(TAG, "publish video: " + result.retCode + " " + result.descMsg + " " + result.videoURL);
    }
}
