/*
 * Gives the cache directory path used for compressed images, and opens the system's details screen
 * for this app, where the user can change its permissions.
 */
package com.example.fiveseasons.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.example.fiveseasons.App;

/**
 * Paths and the app's system settings page.
 */
public class Util {

    /** Folder for compressed images. */
    public static String getPath() {
        return App.instance().getCacheDir().getAbsolutePath();
    }

    public static void openPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Without NEW_TASK, startActivity fails when the context passed in is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
