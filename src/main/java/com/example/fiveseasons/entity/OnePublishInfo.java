/*
 * Holds a page of the user's posts as result.data. Each row carries the post fields, its poster as
 * shop_user and its coded attributes as AdvertypeBean pairs of text and value. Only the row class
 * and its two nested classes implement Serializable, so a row can go through Java serialization on
 * its own, while the outer wrappers cannot. Nothing here validates or parses values; the numbers
 * are boxed and can be null.
 */
package com.example.fiveseasons.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /chatapi/user/getUserAdver: one page of my posts (VIP ones when asked with "1"). A row is handed to the edit screens whole, so it is Serializable.
 */
public class OnePublishInfo {

    /**
     * Null until set; getResult().getData() needs a check at both steps.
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
         * Null when unset rather than empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
         * removing or retyping a field changes it, and data written under the old shape then fails
         * to read back with InvalidClassException.
         */
        public static class DataBean implements Serializable {

            /**
             * adid, userid, isimgvod and adverfabunum are boxed, so each can be null, and unboxing
             * a missing one throws NullPointerException.
             */
            private Integer adid;
            private Integer userid;
            private AdvertypeBean advertype;
            private String advercontent;
            /**
             * adverimglist and adverimgurl are separate strings; this class neither splits the
             * list nor joins it with the URL.
             */
            private String adverimglist;
            private String adverimgurl;
            /**
             * advervodlist and advervodimg are likewise stored as given.
             */
            private String advervodlist;
            private String advervodimg;
            private Integer isimgvod;
            /**
             * A String; no date parsing happens here.
             */
            private String adveruptime;
            private Integer adverfabunum;
            /**
             * areaname and goodname are plain strings with no lookup here.
             */
            private String areaname;
            private String goodname;
            /**
             * A String, so no date parsing or comparison happens here.
             */
            private String vip_end;
            /**
             * Null when the row has no poster; the accessors keep the snake_case name.
             */
            private ShopUserBean shop_user;
            /**
             * Not transient, so Java serialization writes and restores it with the row. It starts
             * false and changes only through setShowOperation.
             */
            private boolean showOperation;

            public Integer getAdid() {
                return adid;
            }

            public void setAdid(Integer adid) {
                this.adid = adid;
            }

            public Integer getUserid() {
                return userid;
            }

            public void setUserid(Integer userid) {
                this.userid = userid;
            }

            public AdvertypeBean getAdvertype() {
                return advertype;
            }

            public void setAdvertype(AdvertypeBean advertype) {
                this.advertype = advertype;
            }

            public String getAdvercontent() {
                return advercontent;
            }

            public void setAdvercontent(String advercontent) {
                this.advercontent = advercontent;
            }

            public String getAdverimglist() {
                return adverimglist;
            }

            public void setAdverimglist(String adverimglist) {
                this.adverimglist = adverimglist;
            }

            public String getAdverimgurl() {
                return adverimgurl;
            }

            public void setAdverimgurl(String adverimgurl) {
                this.adverimgurl = adverimgurl;
            }

            public String getAdvervodlist() {
                return advervodlist;
            }

            public void setAdvervodlist(String advervodlist) {
                this.advervodlist = advervodlist;
            }

            public String getAdvervodimg() {
                return advervodimg;
            }

            public void setAdvervodimg(String advervodimg) {
                this.advervodimg = advervodimg;
            }

            public Integer getIsimgvod() {
                return isimgvod;
            }

            public void setIsimgvod(Integer isimgvod) {
                this.isimgvod = isimgvod;
            }

            public String getAdveruptime() {
                return adveruptime;
            }

            public void setAdveruptime(String adveruptime) {
                this.adveruptime = adveruptime;
            }

            public Integer getAdverfabunum() {
                return adverfabunum;
            }

            public void setAdverfabunum(Integer adverfabunum) {
                this.adverfabunum = adverfabunum;
            }

            public String getAreaname() {
                return areaname;
            }

            public void setAreaname(String areaname) {
                this.areaname = areaname;
            }

            public String getGoodname() {
                return goodname;
            }

            public void setGoodname(String goodname) {
                this.goodname = goodname;
            }

            public String getVip_end() {
                return vip_end;
            }

            public void setVip_end(String vip_end) {
                this.vip_end = vip_end;
            }

            public ShopUserBean getShop_user() {
                return shop_user;
            }

            public void setShop_user(ShopUserBean shop_user) {
                this.shop_user = shop_user;
            }

            public boolean isShowOperation() {
                return showOperation;
            }

            public void setShowOperation(boolean showOperation) {
                this.showOperation = showOperation;
            }

            /**
             * A text and value pair used for the post type and for the poster's role and market
             * types. The value is boxed, and either part may be null independently of the other.
             */
            public static class AdvertypeBean implements Serializable {

                private String text;
                private Integer value;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public Integer getValue() {
                    return value;
                }

                public void setValue(Integer value) {
                    this.value = value;
                }

            }

            /**
             * Implements Serializable because the row holds it as a field; without it, Java
             * serialization of the row would fail with NotSerializableException.
             */
            public static class ShopUserBean implements Serializable {

                private String comname;
                private String wxheadimgurl;
                /**
                 * comrole, markettype1 and markettype2 reuse AdvertypeBean, so each offers both
                 * getText() and getValue(), and each is null when unset.
                 */
                private AdvertypeBean comrole;
                private AdvertypeBean markettype1;
                private AdvertypeBean markettype2;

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

                public AdvertypeBean getComrole() {
                    return comrole;
                }

                public void setComrole(AdvertypeBean comrole) {
                    this.comrole = comrole;
                }

                public AdvertypeBean getMarkettype1() {
                    return markettype1;
                }

                public void setMarkettype1(AdvertypeBean markettype1) {
                    this.markettype1 = markettype1;
                }

                public AdvertypeBean getMarkettype2() {
                    return markettype2;
                }

                public void setMarkettype2(AdvertypeBean markettype2) {
                    this.markettype2 = markettype2;
                }

            }

        }

    }
}
