/*
 * Holds an envelope of error, msg and result, where result carries page, count and limit plus a
 * single list named data of DataBean entries. These envelope and paging fields repeat the names
 * and types used in CommentMeInfo, but the list element here is a nested class of its own, so
 * elements from the two are not interchangeable. Each level is a static nested class created empty
 * through its implicit no-argument constructor and linked to its parent with a setter. Nothing is
 * computed or checked, and every field reads null until set.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * No equals or hashCode is declared, so instances compare by identity; two objects with the same
 * content are not equal.
 */
public class GiveUpInfo {

    /**
     * A wrapped Integer, so an unset value stays null; == between two Integer objects compares
     * references outside the cached range -128 to 127, so Integer.valueOf(1000) ==
     * Integer.valueOf(1000) is false and equals or an unboxed comparison after a null check is
     * needed.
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
         * As in CommentMeInfo, page is text while count and limit are Integer, so any arithmetic
         * with page needs Integer.parseInt(page) first, and a null or non-numeric page makes that
         * throw.
         */
        private String page;
        private Integer count;
        private Integer limit;
        private List<DataBean> data;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        /**
         * Returns the stored list rather than a copy, so callers that modify it modify this
         * result; null here means no list was set, which callers must tell apart from an empty
         * list.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Every field is a wrapper or a String, so any of them may be null; Integer fields such as
         * seenum and isvip throw NullPointerException if unboxed to int while unset.
         */
        public static class DataBean {

            private Integer id;
            private Integer userid;
            private Integer adverclass;
            private Integer advertype;
            /**
             * adverimglist is held as one String and never split here, so any separation into
             * items is left to the caller.
             */
            private String adverimglist;
            private String advervod;
            private String advervodimg;
            private String advercontent;
            private String goodname;
            private String goodbak;
            private String toaddress;
            private String address;
            /**
             * addressx and addressy are Strings, so numeric use needs parsing, for example
             * Double.parseDouble("116.4") gives 116.4, while an empty or non-numeric value throws
             * NumberFormatException.
             */
            private String addressx;
            private String addressy;
            private Integer seenum;
            /**
             * uptime is an Integer, so it cannot hold values above Integer.MAX_VALUE, 2147483647,
             * and reads null until set.
             */
            private Integer uptime;
            private String wxheadimgurl;
            private String comname;
            private String comconttel;
            private Integer comindustry1;
            private Integer comindustry2;
            private String comrolename;
            private String commarkename;
            private Integer isvip;
            /**
             * favoritadverid is a String while id and userid are Integer, so comparing it with any
             * Integer field requires a conversion; String.equals against an Integer argument
             * always returns false.
             */
            private String favoritadverid;

            public String getFavoritadverid() {
                return favoritadverid;
            }

            public void setFavoritadverid(String favoritadverid) {
                this.favoritadverid = favoritadverid;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getUserid() {
                return userid;
            }

            public void setUserid(Integer userid) {
                this.userid = userid;
            }

            public Integer getAdverclass() {
                return adverclass;
            }

            public void setAdverclass(Integer adverclass) {
                this.adverclass = adverclass;
            }

            public Integer getAdvertype() {
                return advertype;
            }

            public void setAdvertype(Integer advertype) {
                this.advertype = advertype;
            }

            public String getAdverimglist() {
                return adverimglist;
            }

            public void setAdverimglist(String adverimglist) {
                this.adverimglist = adverimglist;
            }

            public String getAdvervod() {
                return advervod;
            }

            public void setAdvervod(String advervod) {
                this.advervod = advervod;
            }

            public String getAdvervodimg() {
                return advervodimg;
            }

            public void setAdvervodimg(String advervodimg) {
                this.advervodimg = advervodimg;
            }

            public String getAdvercontent() {
                return advercontent;
            }

            public void setAdvercontent(String advercontent) {
                this.advercontent = advercontent;
            }

            public String getGoodname() {
                return goodname;
            }

            public void setGoodname(String goodname) {
                this.goodname = goodname;
            }

            public String getGoodbak() {
                return goodbak;
            }

            public void setGoodbak(String goodbak) {
                this.goodbak = goodbak;
            }

            public String getToaddress() {
                return toaddress;
            }

            public void setToaddress(String toaddress) {
                this.toaddress = toaddress;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddressx() {
                return addressx;
            }

            public void setAddressx(String addressx) {
                this.addressx = addressx;
            }

            public String getAddressy() {
                return addressy;
            }

            public void setAddressy(String addressy) {
                this.addressy = addressy;
            }

            public Integer getSeenum() {
                return seenum;
            }

            public void setSeenum(Integer seenum) {
                this.seenum = seenum;
            }

            public Integer getUptime() {
                return uptime;
            }

            public void setUptime(Integer uptime) {
                this.uptime = uptime;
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

            public String getComconttel() {
                return comconttel;
            }

            public void setComconttel(String comconttel) {
                this.comconttel = comconttel;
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

            public String getComrolename() {
                return comrolename;
            }

            public void setComrolename(String comrolename) {
                this.comrolename = comrolename;
            }

            public String getCommarkename() {
                return commarkename;
            }

            public void setCommarkename(String commarkename) {
                this.commarkename = commarkename;
            }

            public Integer getIsvip() {
                return isvip;
            }

            public void setIsvip(Integer isvip) {
                this.isvip = isvip;
            }
        }
    }
}
