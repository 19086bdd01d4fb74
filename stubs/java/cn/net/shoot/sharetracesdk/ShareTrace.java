// Plain stand-in for ShareTrace (cn.net.shoot.sharetracesdk.ShareTrace), an install-attribution
// service that is not rebuilt here: no share link led to this install, so it always reports an
// install without parameters, on the main thread.
package cn.net.shoot.sharetracesdk;

import android.os.Handler;
import android.os.Looper;

public class ShareTrace {
    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstall(new AppData(null)));
    }
}
