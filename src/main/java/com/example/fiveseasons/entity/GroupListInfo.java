/*
 * Holds the envelope fields inline plus result.data, a list of group rows that each carry only
 * strings. There is no logic: callers walk getResult(), getData() and each row. They must handle
 * null at each step, since nothing here supplies a default except 0 for error.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * The answer of grouplist: one page of the groups one can join.
 */
public class GroupListInfo {

    /**
     * A primitive that reads 0 when unset, so a missing value cannot be told apart from the code
     * 0.
     */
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

        /**
         * Null when unset, not an empty list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
        /** One group; groupnumber is its IM group id. */
        public static class DataBean {

            /**
             * The id is a String here, unlike the int id of the bill rows, so comparisons must use
             * equals rather than ==.
             */
            private String id;
            private String groupnumber;
            private String groupname;
            private String introduction;
            /**
             * Stored as given; this class builds no URL from it.
             */
            private String groupheadimg;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGroupnumber() {
                return groupnumber;
            }

            public void setGroupnumber(String groupnumber) {
                this.groupnumber = groupnumber;
            }

            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getGroupheadimg() {
                return groupheadimg;
            }

            public void setGroupheadimg(String groupheadimg) {
                this.groupheadimg = groupheadimg;
            }

        }

    }

}
