/*
 * Holds a paged list of records as a three-level tree. The outer object carries an error number, a
 * message string and one ResultBean, and that ResultBean carries page, limit, count and a List of
 * DataBean rows. Every member is a plain field whose getter returns it as stored and whose setter
 * overwrites it, so there is no validation, no shared state and no required call order. Boxed
 * Integer fields start as null until set, so code that unboxes them to int must check for null
 * first.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

/**
 * Nothing in the class ties error, msg and result together, so a caller that wants to know whether
 * result is usable has to inspect error and the fields itself.
 */
public class MyadverlistInfo {

    private Integer error;
    private String msg;
    /**
     * A single ResultBean rather than a list; it stays null until setResult is called.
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

    /**
     * Static nested, so a ResultBean can be built and filled without an outer MyadverlistInfo
     * instance.
     */
    public static class ResultBean {

        /**
         * page is a String while limit and count are Integer, so any arithmetic that mixes them
         * needs Integer.parseInt on page first, which throws NumberFormatException on non-numeric
         * text.
         */
        private String page;
        private Integer limit;
        private Integer count;
        private List<DataBean> data;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing rows through
         * it changes what this bean holds; it is null if setData was never called.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list object as is, so later changes the caller makes to that list
         * show up here.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of data; also static, so it can be created on its own.
         */
        public static class DataBean {

            private Integer id;
            private Integer adverclass;
            private Integer advertype;
            /**
             * adverimglist and the other String fields below are stored exactly as given, with no
             * parsing or format checks.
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
             * addressx and addressy are Strings, not numbers, so any numeric use needs an explicit
             * parse.
             */
            private String addressx;
            private String addressy;
            private Integer seenum;
            private String uptime;
            private String wxheadimgurl;
            private String comname;
            private String comrolename;
            private String comconttel;
            private Integer comindustry1;
            private Integer comindustry2;
            private String commarkename;
            /**
             * showBtn is a primitive boolean, so unlike the Integer fields it is false rather than
             * null until set; its accessor is isShowBtn, not getShowBtn.
             */
            private boolean showBtn;
            private Integer discunum;
            /**
             * Being a boxed Integer, it can be null as well as hold the values in the trailing
             * comment, so a test such as Integer.valueOf(1).equals(isfavorit) avoids an unboxing
             * NullPointerException.
             */
            private Integer isfavorit;   //自己是否收藏   1 已收藏 0 未收藏
            private Integer isidcer;
            private Integer isvip;

            public Integer getIsidcer() {
                return isidcer;
            }

            public void setIsidcer(Integer isidcer) {
                this.isidcer = isidcer;
            }

            public Integer getIsfavorit() {
                return isfavorit;
            }

            public void setIsfavorit(Integer isfavorit) {
                this.isfavorit = isfavorit;
            }

            public Integer getDiscunum() {
                return discunum;
            }

            public void setDiscunum(Integer discunum) {
                this.discunum = discunum;
            }

            public boolean isShowBtn() {
                return showBtn;
            }

            public void setShowBtn(boolean showBtn) {
                this.showBtn = showBtn;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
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

            /**
             * seenum is a boxed count, so an expression such as seenum + 1 unboxes it and throws
             * NullPointerException while it is still null.
             */
            public Integer getSeenum() {
                return seenum;
            }

            public void setSeenum(Integer seenum) {
                this.seenum = seenum;
            }

            /**
             * uptime is stored as a String, so any ordering by it uses String comparison rather
             * than a time value.
             */
            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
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
