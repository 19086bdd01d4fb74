// Stand-in for UGCKit's ToastUtil (UGCKit is not served): a short toast from any thread.
package com.tencent.qcloud.ugckit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    public static void toastShortMessage(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppContext.get(), message, Toast.LENGTH_SHORT).show());
    }
}
