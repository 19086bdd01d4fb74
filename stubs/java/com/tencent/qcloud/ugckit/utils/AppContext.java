// Part of the UGCKit stand-ins (UGCKit is not served): the application context for the static
// helpers that the callers use without passing one.
package com.tencent.qcloud.ugckit.utils;

import android.content.Context;

class AppContext {
    static Context get() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
