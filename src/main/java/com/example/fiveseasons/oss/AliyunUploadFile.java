/*
 * Uploads one local file to OSS with a form POST built from a server-issued signature, then
 * reports the object's address or a failure text. UploadFile checks that the file exists, builds
 * the multipart body and enqueues it on a shared OkHttpClient. OkHttp runs the response callbacks
 * on its worker threads, so each outcome is re-posted through a main-looper Handler to the
 * AliyunUploadView.
 */
package com.example.fiveseasons.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.entity.OssSignInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传一个文件到 OSS：按签名（/v1/aliosssig 的一项）以表单 POST 到 host，
 * 对象名为 dir + fileName；成功回调文件地址 host + "/" + key，失败回调原因。回调在主线程。
 */
public class AliyunUploadFile {

    /**
     * Shared by all instances, so uploads reuse one connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final AliyunUploadView mUploadView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AliyunUploadFile(AliyunUploadView uploadView) {
        mUploadView = uploadView;
    }

    public void UploadFile(Context context, OssSignInfo.ResultBean sign, String fileName, String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            Uploaddefeated("文件不存在");
            return;
        }
        // dir and fileName are joined with no separator, so dir must carry its own trailing slash:
        // dir img/ and fileName a.jpg give key img/a.jpg and url host/img/a.jpg.
        final String key = sign.getDir() + fileName;
        // The file part is added last, after the signed fields; OSS form uploads expect it in that
        // position.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("policy", sign.getPolicy())
                .addFormDataPart("OSSAccessKeyId", sign.getAccessid())
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("signature", sign.getSignature())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        final String url = sign.getHost() + "/" + key;
        // Posts to the bare host, since the object name travels in the key field; the context
        // becomes the call's tag, so the call can be found by that tag.
        CLIENT.newCall(new Request.Builder().url(sign.getHost()).post(body).tag(context).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Uploaddefeated("上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole body first; string() also closes it.
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    Uploaddefeated("上传失败");
                    return;
                }
                // A JSON object body with a nonzero error fails with its msg; an empty or non-JSON
                // body on a 2xx status counts as success.
                JSONObject json = text.startsWith("{") ? JSONObject.parseObject(text) : null;
                if (json != null && json.getIntValue("error") != 0) {
                    Uploaddefeated(json.getString("msg"));
                    return;
                }
                mHandler.post(() -> mUploadView.UploadSuccess(url));
            }
        });
    }

    private void Uploaddefeated(String words) {
        mHandler.post(() -> mUploadView.Uploaddefeated(words));
    }

    public interface AliyunUploadView {
        void UploadSuccess(String path);

        void Uploaddefeated(String words);
    }
}
