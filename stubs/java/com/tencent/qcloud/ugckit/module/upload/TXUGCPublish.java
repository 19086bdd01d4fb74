// Stand-in for UGCKit's TXUGCPublish (UGCKit and the video cloud it uploads to are not served):
// uploads the video and its cover by HTTP to the app's server, whose address is the app's host
// setting (system property "fiveseasons.host"): a multipart POST to <host>/vod/upload with the
// fields "signature", "userid", "video" and "cover", answered with
// {"error":0,"msg":"","result":{"videoURL","coverURL"}}. Progress and the result go to
// the listener on the main thread.
package com.tencent.qcloud.ugckit.module.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class TXUGCPublish {
    /** publishVideo: the upload started. */
    private static final int PUBLISH_OK = 0;
    /** publishVideo: no signature. */
    private static final int ERR_SIGNATURE = 1012;
    /** publishVideo: the video file does not exist. */
    private static final int ERR_VIDEO_FILE = 1013;
    /** publishVideo: no server address is set. */
    private static final int ERR_HOST = 1014;
    /** onPublishComplete: the upload failed. */
    private static final int ERR_UPLOAD = 1015;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mUserId;
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;

    public TXUGCPublish(Context context, String userId) {
        mUserId = userId == null ? "" : userId;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        String host = System.getProperty("fiveseasons.host", "");
        if (TextUtils.isEmpty(param.signature)) {
            return ERR_SIGNATURE;
        }
        if (TextUtils.isEmpty(param.videoPath) || !new File(param.videoPath).isFile()) {
            return ERR_VIDEO_FILE;
        }
        if (host.isEmpty()) {
            return ERR_HOST;
        }
        final File video = new File(param.videoPath);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", param.signature)
                .addFormDataPart("userid", mUserId)
                .addFormDataPart("video", video.getName(), new ProgressBody(video));
        if (!TextUtils.isEmpty(param.coverPath) && new File(param.coverPath).isFile()) {
            File cover = new File(param.coverPath);
            body.addFormDataPart("cover", cover.getName(), RequestBody.create(MediaType.parse("image/jpeg"), cover));
        }
        Request request = new Request.Builder().url(host + "/vod/upload").post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                complete(ERR_UPLOAD, e.toString(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                try {
                    JSONObject json = new JSONObject(text);
                    if (json.optInt("error", -1) != 0) {
                        complete(ERR_UPLOAD, json.optString("msg", "upload refused"), null);
                    } else {
                        complete(PUBLISH_OK, "", json.getJSONObject("result"));
                    }
                } catch (Exception e) {
                    complete(ERR_UPLOAD, "HTTP " + response.code() + ": " + text, null);
                }
            }
        });
        return PUBLISH_OK;
    }

    private void complete(int code, String message, JSONObject result) {
        final TXUGCPublishTypeDef.TXPublishResult publishResult = new TXUGCPublishTypeDef.TXPublishResult();
        publishResult.retCode = code;
        publishResult.descMsg = message;
        if (result != null) {
            publishResult.videoURL = result.optString("videoURL");
            publishResult.coverURL = result.optString("coverURL");
        }
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onPublishComplete(publishResult);
            }
        });
    }

    /** The video part, reporting the bytes sent at each whole percent. */
    private class ProgressBody extends RequestBody {
        private final File file;

        ProgressBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("video/mp4");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long sent = 0;
            long lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    long percent = total == 0 ? 100 : sent * 100 / total;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long done = sent;
                        mHandler.post(() -> {
                            if (mListener != null) {
                                mListener.onPublishProgress(done, total);
                            }
                        });
                    }
                }
            }
        }
    }
}
