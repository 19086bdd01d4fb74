/*
 * Holds one page of a favourites list as plain beans: WhoAttentionInfo wraps a ResultBean whose
 * data list has one DataBean per user. Nothing here enforces the page size; the list holds however
 * many rows were set.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/beifavoritlist: one page (10 rows) of the users who favourited my posts.
 */
public class WhoAttentionInfo {

    /**
     * Null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stays null until setData runs.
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
             * An Integer, not an int, so a missing id reads null; unboxing null into an int throws
             * NullPointerException, so check it first.
             */
            private Integer id;
            private String comname;
            private String wxheadimgurl;
            /**
             * The time is kept as the received text, not parsed.
             */
            private String newtime;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getComname() {
                return comname;
            }

            public void setComname(String comname) {
                this.comname = comname;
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

        }

    }
}
