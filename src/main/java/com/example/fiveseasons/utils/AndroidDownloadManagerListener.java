/*
 * Callbacks for one download: preparing, success with the local file path, or failure.
 */
package com.example.fiveseasons.utils;

public interface AndroidDownloadManagerListener {
    void onPrepare();
    void onSuccess(String downloadFileLocalPath);
    void onFailed(Throwable throwable);
}
