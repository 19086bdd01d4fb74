/*
 * Holds the three strings of the token exchange reply with no logic; each reads null until set.
 */
package com.example.fiveseasons.entity;

/**
 * WeChat's answer to the auth-code exchange (sns/oauth2/access_token).
 */
public class WxUserInfo {

    private String access_token;
    /**
     * openid and unionid are separate values, and nothing here checks that either is present.
     */
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
