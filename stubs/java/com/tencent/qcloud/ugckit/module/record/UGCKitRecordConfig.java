// Stand-in for UGCKit's UGCKitRecordConfig (UGCKit is not served): the shared recording settings.
package com.tencent.qcloud.ugckit.module.record;

public class UGCKitRecordConfig {
    private static final UGCKitRecordConfig INSTANCE = new UGCKitRecordConfig();

    /** Longest recording, in milliseconds. */
    public int mMaxDuration = 60 * 1000;

    public static UGCKitRecordConfig getInstance() {
        return INSTANCE;
    }
}
