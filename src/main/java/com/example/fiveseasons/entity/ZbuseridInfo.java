/*
 * Plain data holder for a response with an error code, a message and a nested ResultBean, which
 * carries staff text, a count, a score string and a list of ScorelistBean entries. Each field has
 * only a getter and setter pair, so nothing here checks or converts a value. The nested types are
 * static, so a property-based mapper can create them without an outer instance.
 */
package com.example.fiveseasons.entity;

import java.util.List;

public class ZbuseridInfo {

    /**
     * Boxed, so an absent value stays null; unboxing it straight into an int comparison would
     * throw NullPointerException.
     */
    private Integer error;
    private String msg;
    /**
     * Null until set; readers must check it before going into the nested list.
     */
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

        private String staffcontent;
        /**
         * Stored on its own, apart from scorelist; nothing here keeps it equal to the list's size.
         */
        private Integer scorenum;
        private List<ScorelistBean> scorelist;
        /**
         * Kept as a String, so no numeric parsing or validation happens in this class.
         */
        private String staffscore;

        public String getStaffcontent() {
            return staffcontent;
        }

        public void setStaffcontent(String staffcontent) {
            this.staffcontent = staffcontent;
        }

        public Integer getScorenum() {
            return scorenum;
        }

        public void setScorenum(Integer scorenum) {
            this.scorenum = scorenum;
        }

        public List<ScorelistBean> getScorelist() {
            return scorelist;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list show through
         * getScorelist.
         */
        public void setScorelist(List<ScorelistBean> scorelist) {
            this.scorelist = scorelist;
        }

        public String getStaffscore() {
            return staffscore;
        }

        public void setStaffscore(String staffscore) {
            this.staffscore = staffscore;
        }

        /**
         * One element of scorelist; all of its fields are independent and may each be null.
         */
        public static class ScorelistBean {

            private String comname;
            private String comrolename;
            /**
             * comindustry1 and comindustry2 are boxed Integers, unlike the String fields around
             * them.
             */
            private Integer comindustry1;
            private Integer comindustry2;
            /**
             * Raw string; no date parsing or format check happens here.
             */
            private String newtime;
            private String treviefra1;
            private String treviefra2;
            private String treviefra3;
            private String treviefra4;
            /**
             * Nothing in this class derives treviefratot from treviefra1 to treviefra4; each is
             * set separately.
             */
            private String treviefratot;
            private String wxheadimgurl;
            private Integer nyquserid;

            public Integer getNyquserid() {
                return nyquserid;
            }

            public void setNyquserid(Integer nyquserid) {
                this.nyquserid = nyquserid;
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

            public Integer getComindustry1() {
                return comindustry1;
            }

            public void setComindustry1(Integer comindustry1) {
                this.comindustry1 = comindustry1;
            }

            public Integer getComindustry2() {
                return comindustry2;
            }

            public void setComindustry2(Integer comindustry2) {
                this.comindustry2 = comindustry2;
            }

            public String getNewtime() {
                return newtime;
            }

            public void setNewtime(String newtime) {
                this.newtime = newtime;
            }

            public String getTreviefra1() {
                return treviefra1;
            }

            public void setTreviefra1(String treviefra1) {
                this.treviefra1 = treviefra1;
            }

            public String getTreviefra2() {
                return treviefra2;
            }

            public void setTreviefra2(String treviefra2) {
                this.treviefra2 = treviefra2;
            }

            public String getTreviefra3() {
                return treviefra3;
            }

            public void setTreviefra3(String treviefra3) {
                this.treviefra3 = treviefra3;
            }

            public String getTreviefra4() {
                return treviefra4;
            }

            public void setTreviefra4(String treviefra4) {
                this.treviefra4 = treviefra4;
            }

            public String getTreviefratot() {
                return treviefratot;
            }

            public void setTreviefratot(String treviefratot) {
                this.treviefratot = treviefratot;
            }
        }
    }
}
