/*
 * Rejects repeat clicks using one static record of the last accepted click's time and button id,
 * shared by all callers; a click counts as a repeat only with the same id inside the window, 10 s
 * or 2 s.
 */
package com.example.fiveseasons.utils;

import android.util.Log;

public class ButtonUtils {
    private static long lastClickTime;
    private static int lastButtonId = -1;
    //差值
    private static long DIFF = 10000;//10秒内
    private static long DIFF2 = 2000;//2秒内

    /**
     * 判断同一按钮两次点击的间隔，如果小于设定的差值，则认为是多次无效点击
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }
    public static boolean isFastDoubleClick2(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF2);
    }

    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A rejected click leaves the record unchanged, so with the 2 s window id 5 at 0, 1500 and
        // 2500 ms gives false, true, false.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
