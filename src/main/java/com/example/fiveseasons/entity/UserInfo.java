package com.example.fiveseasons.entity;

/**
 * The signed-in IM user of this process. autoLogin is set once the IM login succeeded.
 */
public class UserInfo {

    private static UserInfo sUserInfo;
    private boolean autoLogin;

    public static synchronized UserInfo getInstance() {
        if (sUserInfo == null) {
            sUserInfo = new UserInfo();
        }
        return sUserInfo;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
