/*
 * Holds one Context in a static field; init sets it, getAppContext returns it, and it is null
 * until init runs.
 */
package com.example.fiveseasons.utils;

import android.content.Context;

public class UGCKitImpl {

    private static Context sAppContext;

    public static void init(Context context) {
        sAppContext = context;
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
