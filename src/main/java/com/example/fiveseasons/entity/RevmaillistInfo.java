/*
 * Nests a ResultBean whose data list holds DataBean merchant rows. Each row has an id, a user
 * number, an avatar address, company and role names, two industry codes and a friend flag. All
 * values are stored and returned as set, and the int fields read 0 when never set.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/revmaillist: one page of the merchants of a regional board.
 */
public class RevmaillistInfo {

    /**
     * Null until set, so check it before reaching the rows.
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
         * Only the rows are kept, with no page number, size or total, so this class cannot tell
         * whether more pages exist.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int id;
            /**
             * A String kept separate from the int id, so the two are not interchangeable keys.
             */
            private String usernumber;
            private String wxheadimgurl;
            private String comname;
            private String comrolename;
            /**
             * Two int codes side by side. Both read 0 when unset, so an unset code and a code of 0
             * look alike.
             */
            private int comindustry1;
            private int comindustry2;
            /**
             * An int flag that reads 0 when never set; this class attaches no meaning to any
             * value.
             */
            private int isfriend;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsernumber() {
                return usernumber;
            }

            public void setUsernumber(String usernumber) {
                this.usernumber = usernumber;
            }

            public String getWxheadimgurl() {
                return wxheadimgurl;
            }

            public void setWxheadimgurl(String wxheadimgurl) {
                this.wxheadimgurl = wxheadimgurl;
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

            public int getIsfriend() {
                return isfriend;
            }

            public void setIsfriend(int isfriend) {
                this.isfriend = isfriend;
            }

        }
    }
}
