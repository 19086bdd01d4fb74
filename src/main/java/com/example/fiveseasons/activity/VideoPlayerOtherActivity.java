/*
 * Plays one video from an intent extra, with a back button and a share button that offers download
 * or sharing to a chat. It works like VideoPlayerActivity but leaves the player's fullscreen
 * button visible. init calls initView, which reads the "videoUrl" and "advId" extras and starts
 * playback. The SaveImageDialog callback either downloads the file on a worker thread and passes
 * it to FileUtils.saveVideo, or opens ShareChatActivity with advId. All Jzvd players are released
 * on pause and destroy.
 */
package com.example.fiveseasons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.msg.ShareChatActivity;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.dialog.SaveImageDialog;
import com.example.fiveseasons.utils.AndroidDownloadManager;
import com.example.fiveseasons.utils.AndroidDownloadManagerListener;
import com.example.fiveseasons.utils.FileUtils;

import java.io.File;

public class VideoPlayerOtherActivity extends AppActivity {

    @BindView(R.id.jz_video)
    JzvdStd videoPlayer;

    private String url;
    private String advId;
    @BindView(R.id.back_btn)
    ImageView backView;
    @BindView(R.id.share_view)
    ImageView shareView;

    /**
     * One listener handles both buttons by view id; clicks on other views fall to default and are
     * ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_btn:
                    VideoPlayerOtherActivity.this.finish();
                    break;
                case R.id.share_view:
                    // Only choices 0 and 2 trigger an action; other values do nothing.
                    new SaveImageDialog(mContext, "下载视频到本地", new SaveImageDialog.HomeStateInterface() {
                        @Override
                        public void homeStateBack(int choose) {
                            // 0: save the video locally, 2: share it to a chat
                            if (choose == 0) {
                                downLoadVideo(url);
                                Toast.makeText(mContext, "视频开始下载...", Toast.LENGTH_SHORT).show();
                            } else if (choose == 2) {
                                Intent intent = new Intent(mContext, ShareChatActivity.class);
                                // The share screen gets type 2 and advId under the "adurl" key;
                                // initView hides the share button when advId is empty.
                                intent.putExtra("type", 2);
                                intent.putExtra("adurl", advId);
                                startActivity(intent);
                            }
                        }
                    }).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first; if it handles the press, the activity is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all Jzvd players so no playback continues after the activity is gone.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground releases playback entirely instead of only pausing it.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }


    private void initView() {
        // The fullscreen button is left as the layout defines it, since only VideoPlayerActivity
        // hides it.
        Bundle bundle = getIntent().getExtras();
        // Absent extras become empty strings; an empty advId removes the share button.
        url = bundle.getString("videoUrl", "");
        advId = bundle.getString("advId", "");
        if (TextUtils.isEmpty(advId)) {
            shareView.setVisibility(View.GONE);
        }
        // Sets the URL with an empty title, then starts playback immediately.
        videoPlayer.setUp(url, "");
        videoPlayer.startVideo();
        backView.setOnClickListener(onClickListener);
        shareView.setOnClickListener(onClickListener);

    }

    /**
     * The download runs on a new thread, off the UI thread; a successful download passes its local
     * path to FileUtils.saveVideo, and a failure shows a retry message.
     */
    private void downLoadVideo(final String url) {
        new Thread(() -> new AndroidDownloadManager(mContext, url).setListener(new AndroidDownloadManagerListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onSuccess(String path) {
                Toast.makeText(mContext, "视频下载成功", Toast.LENGTH_SHORT).show();
                FileUtils.saveVideo(mContext, new File(path));
            }

            @Override
            public void onFailed(Throwable e) {
                Toast.makeText(mContext, "视频下载失败，请重新下载！", Toast.LENGTH_SHORT).show();
            }
        }).download()).start();
    }


}
