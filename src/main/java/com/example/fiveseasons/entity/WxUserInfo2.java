/*
 * Holds the nickname and avatar address from the profile reply as two strings with no logic.
 */
package com.example.fiveseasons.entity;

/**
 * WeChat's user profile (sns/userinfo): nickname and avatar.
 */
public class WxUserInfo2 {

    private String nickname;
    /**
     * Kept as the received address text, unchecked.
     */
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
