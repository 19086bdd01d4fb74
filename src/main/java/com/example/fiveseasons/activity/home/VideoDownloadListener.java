/*
 * Handles a finished video download started from the player screen: success shows a toast and
 * passes the file to FileUtils.saveVideo, failure shows a retry toast, and preparing does nothing.
 */
package com.example.fiveseasons.activity.home;

import android.widget.Toast;

import com.example.fiveseasons.utils.AndroidDownloadManagerListener;
import com.example.fiveseasons.utils.FileUtils;

import java.io.File;

class VideoDownloadListener implements AndroidDownloadManagerListener {
  final PlayVideoListNNewActivity activity;

  VideoDownloadListener(PlayVideoListNNewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepare() {

  }

  @Override
  public void onSuccess(String path) {
    Toast.makeText(activity.mContext,"视频下载成功",Toast.LENGTH_SHORT).show();
    FileUtils.saveVideo(activity.mContext,new File(path));
  }

  @Override
  public void onFailed(Throwable e) {
    Toast.makeText(activity.mContext,"视频下载失败，请重新下载！",Toast.LENGTH_SHORT).show();
  }
}
