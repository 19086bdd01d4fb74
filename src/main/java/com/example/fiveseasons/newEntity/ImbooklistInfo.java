/*
 * Carries the contact-book answer as nested beans: error and msg at the top, then a ResultBean
 * with two counts and the list of DataBean friends. A reader walks getResult() and then getData(),
 * and either step yields null when the answer leaves that key out. Primitive ints read 0 when
 * absent, while String fields stay null.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

/**
 * The answer of imbooklist: my friends (the contact book), their count and the count of all farmers.
 */
public class ImbooklistInfo {

    /**
     * Primitive, so a missing error key reads as 0 and cannot be told apart from an explicit 0.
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
         * Both counts are set only from the answer; nothing here keeps count equal to data.size().
         */
        private int count;
        private int nycount;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getNycount() {
            return nycount;
        }

        public void setNycount(int nycount) {
            this.nycount = nycount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
        /** One friend. */
        public static class DataBean {

            /**
             * The id is a String here, unlike the int ids of ProcitycountInfo and GoodListInfo, so
             * compare it with equals.
             */
            private String id;
            private String usernumber;
            private String comname;
            private String comrolename;
            /**
             * Two int codes that read 0 when absent; nothing in this class maps them to names.
             */
            private int comindustry1;
            private int comindustry2;
            /**
             * The image address as sent; null when the answer has none for this friend.
             */
            private String wxheadimgurl;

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

            public String getComrolename() {
                return comrolename;
            }

            public void setComrolename(String comrolename) {
                this.comrolename = comrolename;
            }

            public int getComindustry1() {
                return comindustry1;
            }

            public void setComindustry1(int comindustry1) {
                this.comindustry1 = comindustry1;
            }

            public int getComindustry2() {
                return comindustry2;
            }

            public void setComindustry2(int comindustry2) {
                this.comindustry2 = comindustry2;
            }

            public String getWxheadimgurl() {
                return wxheadimgurl;
            }

            public void setWxheadimgurl(String wxheadimgurl) {
                this.wxheadimgurl = wxheadimgurl;
            }

        }

    }

}
