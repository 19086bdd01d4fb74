// Stand-in for UGCKit's TCUserMgr (UGCKit is not served): UGCKit's own account, which this app
// never signs in to, so its user id stays empty.
package com.tencent.qcloud.ugckit.utils;

public class TCUserMgr {
    private static final TCUserMgr INSTANCE = new TCUserMgr();
    private final String mUserId = "";

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return mUserId;
    }
}
