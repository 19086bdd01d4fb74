package com.example.fiveseasons.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.fiveseasons.App;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    public static void shortToast(String text) {
        Toast.makeText(App.instance(), text, Toast.LENGTH_SHORT).show();
    }

    /** Closes the soft keyboard opened for the given view. */
    public static void goneForced(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True for a file on this device, false for a URL that is already uploaded. */
    public static boolean isPathExist(String path) {
        return path != null && new File(path).exists();
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /** Upload names for post images. */
    public static List<String> uploadFileName(Context context, int count) {
        return fileNames(context, "image", count);
    }

    /** Upload names for images of the given kind (e.g. "manifest" for bill vouchers). */
    public static List<String> uploadFileName(Context context, int count, String fileType) {
        return fileNames(context, fileType, count);
    }

    /** Upload names for debt photos. */
    public static List<String> uploadFileName2(Context context, int count) {
        return fileNames(context, "debt", count);
    }

    /** Upload names for real-name verification photos. */
    public static List<String> uploadSmrzFileName(Context context, int count) {
        return fileNames(context, "smrz", count);
    }

    private static List<String> fileNames(Context context, String folder, int count) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        String user = AppSharedPreferences.getInstance(context).getUserId();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            names.add(folder + "/" + day + "/" + user + "_" + UUID.randomUUID().toString().replace("-", "") + ".jpg");
        }
        return names;
    }

    public static ZLoadingDialog createLoadingDialog(Context context, String text) {
        ZLoadingDialog dialog = new ZLoadingDialog(context);
        dialog.setHintText(text);
        dialog.show();
        return dialog;
    }

    public static void closeLoadingDialog(ZLoadingDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
