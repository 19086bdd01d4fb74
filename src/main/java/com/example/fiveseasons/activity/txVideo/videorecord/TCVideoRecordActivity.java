/*
 * Lets the user pick a video through the system chooser and copies it into the app cache. It then
 * reads the clip's length and, if the clip fits the limit, forwards it with the incoming extras to
 * TCVideoEditerActivity. Forwarding those extras is what carries "index" through to the editor.
 */
package com.example.fiveseasons.activity.txVideo.videorecord;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.txVideo.videoediter.TCVideoEditerActivity;
import com.example.fiveseasons.base.AppActivity;
import com.tencent.qcloud.ugckit.module.record.UGCKitRecordConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The recorder. The camera and the video encoder are devices that are not rebuilt here, so the clip
 * is a video chosen from the device; a clip longer than the allowed recording length
 * ("record_config_max_duration", else UGCKit's setting) is refused. The clip goes on to
 * TCVideoEditerActivity with this screen's extras.
 */
public class TCVideoRecordActivity extends AppActivity {
    /**
     * Matched in onActivityResult to tell this pick apart from other results.
     */
    private static final int REQUEST_VIDEO = 1;
    private int mMaxDuration;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("拍摄视频", true);
        setFinishBtn();
        // The limit is in milliseconds. Integer division in the hint drops the fraction, so 15500
        // shows as 15 seconds.
        mMaxDuration = getIntent().getIntExtra("record_config_max_duration", UGCKitRecordConfig.getInstance().mMaxDuration);
        TextView hintView = findView(R.id.hint_view);
        hintView.setText("选择一段不超过 " + mMaxDuration / 1000 + " 秒的视频");
        findView(R.id.choose_btn).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(intent, REQUEST_VIDEO);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other requests and results without a URI are ignored.
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        // The copy gives the editor a file path, which it uses to open the clip.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            shortToast("无法读取该视频");
            return;
        }
        // Read from the picked URI, not from the copy. A length that cannot be read comes back as
        // 0 and passes the check.
        long duration = duration(data.getData());
        // With a 15000 ms limit, a 15200 ms clip is refused and its copy deleted, while a clip of
        // exactly 15000 ms passes.
        if (duration > mMaxDuration) {
            file.delete();
            shortToast("视频不能超过 " + mMaxDuration / 1000 + " 秒");
            return;
        }
        Intent intent = new Intent(this, TCVideoEditerActivity.class);
        if (getIntent().getExtras() != null) {
            // Put first, so the "videoPath" and "duration" added after them replace any incoming
            // extras of the same name.
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("videoPath", file.getAbsolutePath());
        intent.putExtra("duration", duration);
        startActivity(intent);
        // The recorder closes, so going back from the editor does not return here.
        finish();
    }

    private long duration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is milliseconds as text; missing metadata or a failed parse
            // gives 0.
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }
}
