/*
 * Wraps a list of viewer rows under result.data; each row holds an id, a company name, a phone, an
 * avatar, a time string and a count. Only getters and setters exist. Every row field, the numeric
 * ones included, can be null because the numbers are boxed.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/seemytel: one page (10 rows) of the users who viewed my phone number.
 */
public class LooktelInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when unset rather than empty; the page size is not checked here.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Boxed, so code that unboxes it into an int throws NullPointerException when the
             * value is missing.
             */
            private Integer userid;
            private String comname;
            private String comconttel;
            private String wxheadimgurl;
            /**
             * A String; this class does no date parsing.
             */
            private String newtime;
            /**
             * Boxed like userid, so arithmetic on it needs a null check first.
             */
            private Integer callnum;

            public Integer getUserid() {
                return userid;
            }

            public void setUserid(Integer userid) {
                this.userid = userid;
            }

            public String getComname() {
                return comname;
            }

            public void setComname(String comname) {
                this.comname = comname;
            }

            public String getComconttel() {
                return comconttel;
            }

            public void setComconttel(String comconttel) {
                this.comconttel = comconttel;
            }

            public String getWxheadimgurl() {
                return wxheadimgurl;
            }

            public void setWxheadimgurl(String wxheadimgurl) {
                this.wxheadimgurl = wxheadimgurl;
            }

            public String getNewtime() {
                return newtime;
            }

            public void setNewtime(String newtime) {
                this.newtime = newtime;
            }

            public Integer getCallnum() {
                return callnum;
            }

            public void setCallnum(Integer callnum) {
                this.callnum = callnum;
            }

        }

    }
}
