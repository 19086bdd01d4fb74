/*
 * Builds WeChat share requests through the WeChat Open SDK, either for a page of one of two mini
 * programs or for a single image. share downloads a thumbnail on a new thread, then takes the same
 * path as shareMediaToWx into sendMiniProgram. sendMiniProgram fills a WXMiniProgramObject,
 * compresses the thumbnail and sends the request. Every send gets a newly created and registered
 * IWXAPI from api, and a transaction id built from the current time in milliseconds.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享：小程序页面（path）带标题、描述和缩略图，或一张图片。请求交给微信 SDK 发出。
 */
public class WxShareUtils {

    /**
     * Sent as the webpageUrl of every mini-program share.
     */
    private static final String WEBPAGE_URL = "https://www.example.com";

    /**
     * 先下载 imageUrl 作缩略图（在子线程），再分享小程序页面。
     */
    public static void share(final Context context, final String path, final String title, final String description, final String imageUrl) {
        // The download is network I/O, which Android does not allow on the main thread. The share
        // request is also sent from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream is = new URL(imageUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even when the download or decoding failed. In that case bitmap is
                // null, and the card is sent without a thumbnail.
                shareMediaToWx(context, path, title, description, bitmap);
            }
        }).start();
    }

    /**
     * 分享小程序（Constant.APP_USERNAME）的页面，缩略图压缩到微信的 128KB 以内。
     */
    public static void shareMediaToWx(Context context, String path, String title, String description, Bitmap thumb) {
        sendMiniProgram(context, Constant.APP_USERNAME, path, title, description, thumb);
    }

    /**
     * 分享第二个小程序（Constant.APP_USERNAME_2，如还款凭证）的页面。
     */
    public static void shareMediaToWx2(Context context, String path, String title, String description, Bitmap thumb) {
        sendMiniProgram(context, Constant.APP_USERNAME_2, path, title, description, thumb);
    }

    /**
     * 分享一张图片；scene 0 为聊天，1 为朋友圈。
     */
    public static void shareImage(Context context, Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is the same bitmap recompressed to at most 32KB. The shared image object
        // itself holds the bitmap unreduced.
        msg.thumbData = compress(bitmap, 32 * 1024);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api(context).sendReq(req);
    }

    private static void sendMiniProgram(Context context, String miniProgram, String path, String title, String description, Bitmap thumb) {
        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = WEBPAGE_URL;
        // Targets the released build of the mini program.
        object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        object.userName = miniProgram;
        object.path = path;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = compress(thumb, 128 * 1024);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "mini" + System.currentTimeMillis();
        req.message = msg;
        // Mini-program cards always go to a chat. Unlike shareImage, the caller cannot choose the
        // scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api(context).sendReq(req);
    }

    /**
     * Creates and registers a new API object on every call; nothing is kept between shares.
     */
    private static IWXAPI api(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
        return api;
    }

    /**
     * Lowers the JPEG quality through 90, 70, 50 and 30. After that it halves the size on each
     * pass until the bytes fit maxBytes or the width drops below 16. For example, a 1024-wide
     * bitmap still too big at quality 30 is tried at 512, 256 and so on. The last attempt is
     * returned even if it is still over the limit.
     */
    private static byte[] compress(Bitmap bitmap, int maxBytes) {
        Bitmap scaled = bitmap;
        byte[] bytes;
        int quality = 90;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            if (bytes.length <= maxBytes || scaled.getWidth() < 16) {
                return bytes;
            }
            if (quality > 30) {
                quality -= 20;
            } else {
                // The height is clamped to 1 because createScaledBitmap rejects a zero size. The
                // width cannot reach 0, because the loop returns once it is below 16.
                scaled = Bitmap.createScaledBitmap(scaled, scaled.getWidth() / 2, Math.max(1, scaled.getHeight() / 2), true);
            }
        }
    }
}
