// Stand-in for UGCKit's TXUGCPublishTypeDef (UGCKit is not served): what a video publish takes,
// reports and returns.
package com.tencent.qcloud.ugckit.module.upload;

public class TXUGCPublishTypeDef {

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public static class TXPublishParam {
        /** The upload signature that the app's server issued. */
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    public static class TXPublishResult {
        /** 0 on success. */
        public int retCode;
        public String descMsg;
        public String videoURL;
        public String coverURL;
    }
}
