/*
 * Holds a flat list of market rows directly under result, without the data wrapper the paged
 * answers use. Each row mixes server fields with one local flag, select, and has only getters and
 * setters. All state therefore lives in the row objects themselves.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/markeslist: the markets of one province.
 */
public class MarkesListInfo {

    /**
     * Null when unset; an empty list and a missing result are separate cases.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private String marketname;
        private String marketimg;
        /**
         * marketvod and marketvodimg are plain strings stored as given.
         */
        private String marketvod;
        private String marketvodimg;
        /**
         * marketx and markety are Strings, so any numeric use needs parsing first.
         */
        private String marketx;
        private String markety;
        /**
         * usernum1 and usernum2 are primitives that read 0 when unset.
         */
        private int usernum1;
        private int usernum2;
        /**
         * Mutable flag kept on the row itself. It starts false and changes only through setSelect,
         * so every holder of the same row object sees the same value.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMarketname() {
            return marketname;
        }

        public void setMarketname(String marketname) {
            this.marketname = marketname;
        }

        public String getMarketimg() {
            return marketimg;
        }

        public void setMarketimg(String marketimg) {
            this.marketimg = marketimg;
        }

        public String getMarketvod() {
            return marketvod;
        }

        public void setMarketvod(String marketvod) {
            this.marketvod = marketvod;
        }

        public String getMarketvodimg() {
            return marketvodimg;
        }

        public void setMarketvodimg(String marketvodimg) {
            this.marketvodimg = marketvodimg;
        }

        public String getMarketx() {
            return marketx;
        }

        public void setMarketx(String marketx) {
            this.marketx = marketx;
        }

        public String getMarkety() {
            return markety;
        }

        public void setMarkety(String markety) {
            this.markety = markety;
        }

        public int getUsernum1() {
            return usernum1;
        }

        public void setUsernum1(int usernum1) {
            this.usernum1 = usernum1;
        }

        public int getUsernum2() {
            return usernum2;
        }

        public void setUsernum2(int usernum2) {
            this.usernum2 = usernum2;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
