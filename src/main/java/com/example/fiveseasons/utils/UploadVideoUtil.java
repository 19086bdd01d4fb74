/*
 * Uploads a video and its cover through the Tencent UGC publish SDK for a form, and shows the
 * upload in the form's ProgressBar and save button. startPublish saves the button's label,
 * disables the button and starts the upload. The SDK then calls onPublishProgress with byte counts
 * and onPublishComplete with the result. onPublishComplete restores the button and, only on
 * success, passes the cover and video URLs to the ConfirmInterface. mSaveText is the state shared
 * between the start and the callbacks.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TCUserMgr;

/**
 * Uploads a recorded video and its cover for a post form: shows the progress, keeps the form's
 * save button disabled while the upload runs, and hands the uploaded cover and video addresses to
 * the form.
 */
public class UploadVideoUtil implements TXUGCPublishTypeDef.ITXVideoPublishListener {

    /**
     * Called only from the success branch of onPublishComplete, so code is always 0 when it
     * arrives.
     */
    public interface ConfirmInterface {
        void backConfirm(int code, String coverUrl, String videoUrl);
    }

    private final Context mContext;
    private final ProgressBar mProgressBar;
    private final Button mSaveBtn;
    private final ConfirmInterface mConfirmInterface;
    /**
     * Holds the label from before the upload, which restoreButton puts back. It stays null until
     * startPublish has run.
     */
    private CharSequence mSaveText;

    public UploadVideoUtil(Context context, ProgressBar progressBar, Button saveBtn, ConfirmInterface confirmInterface) {
        mContext = context;
        mProgressBar = progressBar;
        mSaveBtn = saveBtn;
        mConfirmInterface = confirmInterface;
    }

    public void startPublish(String videoPath, String coverPath, String signature) {
        mSaveText = mSaveBtn.getText();
        mSaveBtn.setEnabled(false);
        mSaveBtn.setText("正在上传视频");
        mProgressBar.setProgress(0);
        TXUGCPublish publish = new TXUGCPublish(mContext, TCUserMgr.getInstance().getUserId());
        publish.setListener(this);
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        param.videoPath = videoPath;
        param.coverPath = coverPath;
        int ret = publish.publishVideo(param);
        // A non-zero return means publishVideo refused the request. The button is re-enabled here,
        // and the toast shows the code.
        if (ret != 0) {
            restoreButton();
            Toast.makeText(mContext, "发布失败，错误码：" + ret, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        // The check avoids dividing by zero when the total size is unknown. Multiplying before
        // dividing keeps the whole-percent result: 3,000,000 × 100 / 12,000,000 = 25.
        if (totalBytes > 0) {
            mProgressBar.setProgress((int) (uploadBytes * 100 / totalBytes));
        }
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        LogReport.getInstance().reportPublishVideo(result);
        restoreButton();
        // Only a zero retCode counts as success. On failure the toast shows descMsg, the progress
        // bar stays where it stopped, and the listener is not called.
        if (result.retCode == 0) {
            mProgressBar.setProgress(100);
            mConfirmInterface.backConfirm(result.retCode, result.coverURL, result.videoURL);
        } else {
            Toast.makeText(mContext, "视频上传失败：" + result.descMsg, Toast.LENGTH_SHORT).show();
        }
    }

    private void restoreButton() {
        mSaveBtn.setEnabled(true);
        mSaveBtn.setText(mSaveText);
    }
}
