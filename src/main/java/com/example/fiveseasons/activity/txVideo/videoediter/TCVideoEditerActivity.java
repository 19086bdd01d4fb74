/*
 * Readies a recorded clip for upload. init reads the path and the length in milliseconds and grabs
 * the first frame as the cover. next writes the cover to a cache JPEG, asks the server for a
 * signature, and passes cover, clip, signature and length in seconds onward. With an "index" extra
 * it opens a form from FORMS; without one the static callback set through setInterface receives
 * the values.
 */
package com.example.fiveseasons.activity.txVideo.videoediter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.publishVideo.PublishCasualActivity;
import com.example.fiveseasons.activity.publishVideo.PublishDeliverGoodsActivity;
import com.example.fiveseasons.activity.publishVideo.PublishEdgeFieldActivity;
import com.example.fiveseasons.activity.publishVideo.PublishMarketActivity;
import com.example.fiveseasons.activity.publishVideo.PublishPlaceActivity;
import com.example.fiveseasons.activity.publishVideo.PublishSingleActivity;
import com.example.fiveseasons.activity.publishVideo.PublishStallActivity;
import com.example.fiveseasons.api.ContentV1Api;
import com.example.fiveseasons.api.StringCallbacks;
import com.example.fiveseasons.base.AppActivity;
import com.example.fiveseasons.entity.DataBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The step after recording: shows the clip's cover and length, saves the cover, fetches the upload
 * signature (/v1/txydbsig) and hands the clip on: to the post form of the chosen template
 * ("index", as the image templates) when the publish tab started the recorder, else to the screen
 * that registered setInterface.
 */
public class TCVideoEditerActivity extends AppActivity {

    /**
     * Receives the paths, the signature and the length in seconds when no template index is given.
     */
    public interface OnBackUrl {
        void onBackUrl(String coverPath, String videoPath, String signature, double duration);
    }

    /**
     * Static, so it outlives the screen that set it and stays until setInterface is called again.
     */
    private static OnBackUrl sOnBackUrl;

    public static void setInterface(OnBackUrl onBackUrl) {
        sOnBackUrl = onBackUrl;
    }

    /**
     * Entry i is opened for index i; an index outside 0 to 6 opens no form.
     */
    private static final Class<?>[] FORMS = {PublishSingleActivity.class, PublishEdgeFieldActivity.class,
            PublishDeliverGoodsActivity.class, PublishPlaceActivity.class, PublishStallActivity.class,
            PublishMarketActivity.class, PublishCasualActivity.class};

    private String mVideoPath;
    private double mDuration;
    private Bitmap mCover;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_editer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTopTitle("编辑视频", true);
        setFinishBtn();
        mVideoPath = getIntent().getStringExtra("videoPath");
        // The extra is in milliseconds, and dividing by 1000.0 keeps the fraction: 15300 becomes
        // 15.3 seconds, shown as "15.3". A missing extra gives 0.
        mDuration = getIntent().getLongExtra("duration", 0) / 1000.0;
        mCover = frame();
        ((ImageView) findView(R.id.cover_view)).setImageBitmap(mCover);
        ((TextView) findView(R.id.duration_view)).setText(String.format("时长 %.1f 秒", mDuration));
        findView(R.id.next_btn).setOnClickListener(v -> next());
    }

    private Bitmap frame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // A bad path or an unreadable file throws here and leaves the bitmap null.
            retriever.setDataSource(mVideoPath);
            bitmap = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            // no frame: a plain cover below
        } finally {
            try {
                // Any failure while releasing is swallowed, so the cover fallback below still
                // runs.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        if (bitmap == null) {
            // Without a frame, a 320×240 dark grey image is used, so the cover view and the saved
            // JPEG always have content.
            bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
        }
        return bitmap;
    }

    private void next() {
        // The time in the name gives each press of next its own file.
        File cover = new File(getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(cover)) {
            // Quality is 80 out of 100. If writing fails, no request is sent.
            mCover.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            shortToast("封面保存失败");
            return;
        }
        // The dialog stays up until onSure or onError closes it.
        showDialog("");
        ContentV1Api.getSignature(mContext, new StringCallbacks() {
            @Override
            protected List<String> onSure(String body, String msg) {
                closeDialog();
                DataBean dataBean = JSONObject.parseObject(body, DataBean.class);
                if (dataBean.getError() != 0) {
                    shortToast(dataBean.getMsg());
                    return null;
                }
                String signature = dataBean.getResult();
                Bundle extras = getIntent().getExtras();
                if (extras != null && extras.containsKey("index")) {
                    int index = extras.getInt("index");
                    // An index outside FORMS opens nothing, yet the screen still finishes below.
                    if (index >= 0 && index < FORMS.length) {
                        Bundle bundle = new Bundle();
                        bundle.putString("coverPath", cover.getAbsolutePath());
                        bundle.putString("videoPath", mVideoPath);
                        bundle.putString("signature", signature);
                        // Forms read the length under "endTime", in seconds.
                        bundle.putDouble("endTime", mDuration);
                        goActivity(FORMS[index], bundle);
                    }
                } else if (sOnBackUrl != null) {
                    sOnBackUrl.onBackUrl(cover.getAbsolutePath(), mVideoPath, signature, mDuration);
                }
                // Reached on every successful reply, whichever branch ran.
                finish();
                return null;
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Errors keep the screen open so next can be pressed again; each press writes a
                // new cover file.
                super.onError(response);
                closeDialog();
                shortToast("网络错误，请重试");
            }
        });
    }
}
