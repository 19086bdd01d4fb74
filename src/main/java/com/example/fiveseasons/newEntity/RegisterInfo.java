/*
 * Holds the login or register answer: error and msg, then a ResultBean that points to a
 * UserloginBean, a UserinfoBean and the staffnumber string. Both inner beans are nested directly
 * in RegisterInfo, not in ResultBean, so they are named RegisterInfo.UserloginBean and
 * RegisterInfo.UserinfoBean. Several numbers are boxed Integers: they stay null when the answer
 * omits them, and unboxing such a null throws NullPointerException.
 */
package com.example.fiveseasons.newEntity;

/**
 * Answer of the login and register calls: the session (userlogin), the profile summary
 * (userinfo) and the staff number of the user's template.
 */
public class RegisterInfo {

    /**
     * Boxed, unlike the int error of the other answers, so test it against null before comparing
     * it with 0.
     */
    private Integer error;
    private String msg;
    private ResultBean result;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Either bean stays null when the answer leaves its key out, so read them only after
         * checking error.
         */
        private UserloginBean userlogin;
        private UserinfoBean userinfo;
        /**
         * A String, so leading zeros or letters survive exactly as sent.
         */
        private String staffnumber;

        public UserloginBean getUserlogin() {
            return userlogin;
        }

        public void setUserlogin(UserloginBean userlogin) {
            this.userlogin = userlogin;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public String getStaffnumber() {
            return staffnumber;
        }

        public void setStaffnumber(String staffnumber) {
            this.staffnumber = staffnumber;
        }
    }

    public static class UserloginBean {

        /**
         * Boxed id; the null rule given for error applies here as well.
         */
        private Integer id;
        /**
         * The session token and imsig as sent; nothing here stores or refreshes them.
         */
        private String token;
        private String usernumber;
        private String imsig;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUsernumber() {
            return usernumber;
        }

        public void setUsernumber(String usernumber) {
            this.usernumber = usernumber;
        }

        public String getImsig() {
            return imsig;
        }

        public void setImsig(String imsig) {
            this.imsig = imsig;
        }
    }

    public static class UserinfoBean {

        private Integer id;
        /**
         * Primitive, so comrole, istel and isvip read 0 when absent, unlike the boxed id above.
         */
        private int comrole;
        private String comname;
        private String usertel;
        private int istel;
        private int isvip;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public int getComrole() {
            return comrole;
        }

        public void setComrole(int comrole) {
            this.comrole = comrole;
        }

        public String getComname() {
            return comname;
        }

        public void setComname(String comname) {
            this.comname = comname;
        }

        public String getUsertel() {
            return usertel;
        }

        public void setUsertel(String usertel) {
            this.usertel = usertel;
        }

        public int getIstel() {
            return istel;
        }

        public void setIstel(int istel) {
            this.istel = istel;
        }

        public int getIsvip() {
            return isvip;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }
    }
}
