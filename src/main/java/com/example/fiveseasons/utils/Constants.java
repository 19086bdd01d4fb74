/*
 * Key names for the login account, password, avatar URL, saved user and chat info, room name, and
 * the auto-login and logout flags, kept in one place so every reader and writer uses identical
 * strings.
 */
package com.example.fiveseasons.utils;

public class Constants {
    //登录account
    public static final String ACCOUNT = "account";
    //登录密码 (敏感信息，实际应用最好不要这样保存)
    public static final String PWD = "password";
    //头像地址
    public static final String ICON_URL = "icon_url";
    //登录成功后将用户信息保存
    public static final String USERINFO = "userInfo";
    //缓存聊天信息
    public static final String CHAT_INFO = "chatInfo";
    //房间名称
    public static final String ROOM = "room";
    //是否自动登录
    public static final String AUTO_LOGIN = "auto_login";
    public static final String LOGOUT = "logout";//是否注销了
}
