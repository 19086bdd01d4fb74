/*
 * Shared constants: a permission request code, load-mode tags, the SharedPreferences key names
 * read by AppSharedPreferences, app configuration strings, and codes for network results.
 */
package com.example.fiveseasons.utils;

//存放一些常量
public class Constant {
    /**
     * 0x100 is 256, the request code passed with a permission request and returned with its
     * result.
     */
    public static final int REQ_PERMISSION_CODE = 0x100;//权限的申请码
    public static final String FIRST_LOAD = "first";//第一次加载
    public static final String MORE_LOAD = "more";//加载更多
    //登录 sp里的key
    public static final String USER_NAME = "userName";
    /**
     * These values are the stored key strings, so renaming one loses data saved under the old
     * string; AppSharedPreferences reads GOOG, PRIVACY, COMROLE, IS_IDCER, IS_VIP, NOTIFY, IS_TEL
     * and PRINTER_TYPE as ints and its other keys as strings.
     */
    public static final String ID = "id";
    public static final String GOOG = "goog";//禁言
    public static final String IS_GOOG = "isgoog";//全部禁言
    public static final String PRIVACY = "privacy";//隐私设置
    public static final String USER_MOBLI = "usermobli";
    public static final String MARKET_SEARCH = "marketSearch";
    public static final String TOKEN = "token";
    /**
     * Data is stored under the string "usernumber", which AppSharedPreferences.getImNum reads.
     */
    public static final String IM_NUM = "usernumber";
    public static final String USER_SIG = "user_sig";
    public static final String COMROLE = "comrole";//是否有开店权限
    public static final String IS_IDCER = "isidcer";//是否实名认证通过
    public static final String IS_VIP = "isvip";//是否vip
    public static final String IS_HONGB = "ishongb";//是否拆过红包
    public static final String NOTIFY = "notify";//是否正在直播中,在上拉获取是否可以直播时，确认用户是否手机上接听电话，是否有权限开启悬浮按钮
    public static final String IS_ORDER_SYS = "isordersys";//是否开通保证金主体收款账户
    public static final String COMNUMBER = "comnumber";//0公司账户，1个体账户
    public static final String COMNAME = "comname";//公司个体名字
    public static final String STALL_NAME = "stall_name";//摊位名
    public static final String STALL_NUM = "stall_num";//摊位号
    public static final String STAFFNUMBER = "staffnumber";//员工号码
    public static final String WX_HEAD_IMGAE_URL = "wxheadimgurl";//微信头像
    public static final String IS_TEL = "istel";//是否正在接听电话 1表示正在接听  0表示没有接听
    public static final String MARKET_NAME = "marketname";
    public static final String APP_USERNAME = "YOUR_MINI_PROGRAM_USERNAME";
    public static final String APP_USERNAME_2 = "YOUR_MINI_PROGRAM_USERNAME_2";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String PRINTER_TYPE = "printer_type";
    public static final String PRINT_ADDRESS = "print_address";
    public static final String SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * CODE_500 and REQUEST_TWO share the value 500 but mean different things, an error code and a
     * wait before retrying, so compare by constant name rather than by number.
     */
    public static final int CODE_500 = 500;//全局请求错误
    public static final int CODE_200 = 200;//全局请求成功,请检查类型！
    public static final int CODE_SUCCESS = 0;//无异常
    public static final int REQUEST_TWO = 500;//限流后再次请求的时间
    public static final String REQUEST_FAILED = "网络开小差啦";//请求失败
}
