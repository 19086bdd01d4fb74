/*
 * Holds a batch of recommended farmers: error and msg, then a ResultBean with the isdata flag, a
 * title and the DataBean list. Readers test isdata before data; because isdata is a primitive int,
 * an answer without that key also reads as 0, the no-data case. Strings stay null and ints read 0
 * when the answer omits them.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

/**
 * The answer of recomfriend: a batch of recommended farmers; isdata 0 when there is none.
 */
public class RecomfriendInfo {

    private int error;
    private String msg;
    private ResultBean result;

    public int getError() {
        return error;
    }

    public void setError(int error) {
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

        private int isdata;
        private String title;
        /**
         * May be null or empty even when isdata is not 0; nothing here checks the two against each
         * other.
         */
        private List<DataBean> data;

        public int getIsdata() {
            return isdata;
        }

        public void setIsdata(int isdata) {
            this.isdata = isdata;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
        /** One recommended farmer. */
        public static class DataBean {

            /**
             * A String id, like in the other friend beans, so compare it with equals.
             */
            private String id;
            private String usernumber;
            private String comname;
            /**
             * Address text as sent; this bean has it where the contact-book beans have comrolename
             * and the two industry codes.
             */
            private String comadds;
            private String wxheadimgurl;
            /**
             * Primitive int flags that read 0 when absent.
             */
            private int isvip;
            /**
             * Spelled isFriend with a capital F, unlike isfriend in MobliefriendInfo; the
             * accessors follow this spelling, and renaming one without the other unbinds the key.
             */
            private int isFriend;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsernumber() {
                return usernumber;
            }

            public void setUsernumber(String usernumber) {
                this.usernumber = usernumber;
            }

            public String getComname() {
                return comname;
            }

            public void setComname(String comname) {
                this.comname = comname;
            }

            public String getComadds() {
                return comadds;
            }

            public void setComadds(String comadds) {
                this.comadds = comadds;
            }

            public String getWxheadimgurl() {
                return wxheadimgurl;
            }

            public void setWxheadimgurl(String wxheadimgurl) {
                this.wxheadimgurl = wxheadimgurl;
            }

            public int getIsvip() {
                return isvip;
            }

            public void setIsvip(int isvip) {
                this.isvip = isvip;
            }

            public int getIsFriend() {
                return isFriend;
            }

            public void setIsFriend(int isFriend) {
                this.isFriend = isFriend;
            }

        }

    }

}
