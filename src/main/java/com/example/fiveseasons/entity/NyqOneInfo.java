/*
 * Holds a page of posts three levels down, at result.list.data, and each post row carries its
 * poster as a nested shop_user object. Coded attributes, such as the post type and the poster's
 * role and market types, are ValueBean objects holding a single int, read as
 * row.getAdvertype().getValue(). Every class only stores and returns fields. Nothing is parsed,
 * validated or defaulted beyond Java's zero values.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Older form of the feed answer, kept for NyqOneAdapter: posts with their poster nested.
 */
public class NyqOneInfo {

    /**
     * Null until set; callers chaining getResult().getList().getData() need a null check at each
     * of the three steps.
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
         * An extra level between result and data that OnePublishInfo does not have; code moving
         * between the two forms must add or drop this step.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Unlike OnePublishInfo's rows, this row and its nested classes do not implement
             * Serializable, so they cannot be passed where Java serialization is required.
             */
            public static class DataBean {
                /**
                 * Null when the row carries no poster; the accessors keep the snake_case name as
                 * getShop_user and setShop_user.
                 */
                private ShopUserBean shop_user;
                /**
                 * isvip, adverfabunum, isfabu and isimgvod are primitives, so an absent value
                 * reads 0 and cannot be told apart from an explicit 0.
                 */
                private int isvip;
                /**
                 * A String; no date parsing happens here.
                 */
                private String adveruptime;
                private int adverfabunum;
                private int isfabu;
                /**
                 * Holds only the int value, with no text, unlike OnePublishInfo's AdvertypeBean.
                 */
                private ValueBean advertype;
                private String areaname;
                private String goodname;
                private String advercontent;
                /**
                 * No named constants exist for this int; this class does not interpret its values.
                 */
                private int isimgvod;
                private String advervodimg;
                /**
                 * advervodlist and adverimglist are each a single String, not a List, and this
                 * class does no splitting.
                 */
                private String advervodlist;
                private String adverimglist;

                public ShopUserBean getShop_user() {
                    return shop_user;
                }

                public void setShop_user(ShopUserBean shop_user) {
                    this.shop_user = shop_user;
                }

                public int getIsvip() {
                    return isvip;
                }

                public void setIsvip(int isvip) {
                    this.isvip = isvip;
                }

                public String getAdveruptime() {
                    return adveruptime;
                }

                public void setAdveruptime(String adveruptime) {
                    this.adveruptime = adveruptime;
                }

                public int getAdverfabunum() {
                    return adverfabunum;
                }

                public void setAdverfabunum(int adverfabunum) {
                    this.adverfabunum = adverfabunum;
                }

                public int getIsfabu() {
                    return isfabu;
                }

                public void setIsfabu(int isfabu) {
                    this.isfabu = isfabu;
                }

                public ValueBean getAdvertype() {
                    return advertype;
                }

                public void setAdvertype(ValueBean advertype) {
                    this.advertype = advertype;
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

                public String getAdvercontent() {
                    return advercontent;
                }

                public void setAdvercontent(String advercontent) {
                    this.advercontent = advercontent;
                }

                public int getIsimgvod() {
                    return isimgvod;
                }

                public void setIsimgvod(int isimgvod) {
                    this.isimgvod = isimgvod;
                }

                public String getAdvervodimg() {
                    return advervodimg;
                }

                public void setAdvervodimg(String advervodimg) {
                    this.advervodimg = advervodimg;
                }

                public String getAdvervodlist() {
                    return advervodlist;
                }

                public void setAdvervodlist(String advervodlist) {
                    this.advervodlist = advervodlist;
                }

                public String getAdverimglist() {
                    return adverimglist;
                }

                public void setAdverimglist(String adverimglist) {
                    this.adverimglist = adverimglist;
                }

                /**
                 * Poster data for one row. Its coded fields reuse ValueBean, so each yields only
                 * an int, with no label text.
                 */
                public static class ShopUserBean {
                    private String wxheadimgurl;
                    private String comname;
                    /**
                     * comrole, markettype1 and markettype2 are null when unset, so
                     * getComrole().getValue() throws NullPointerException in that case.
                     */
                    private ValueBean comrole;
                    private ValueBean markettype1;
                    private ValueBean markettype2;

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

                    public ValueBean getComrole() {
                        return comrole;
                    }

                    public void setComrole(ValueBean comrole) {
                        this.comrole = comrole;
                    }

                    public ValueBean getMarkettype1() {
                        return markettype1;
                    }

                    public void setMarkettype1(ValueBean markettype1) {
                        this.markettype1 = markettype1;
                    }

                    public ValueBean getMarkettype2() {
                        return markettype2;
                    }

                    public void setMarkettype2(ValueBean markettype2) {
                        this.markettype2 = markettype2;
                    }

                }

                /**
                 * Shared by advertype and the three poster codes. The value is a primitive, so a
                 * ValueBean that exists without a value reads 0.
                 */
                public static class ValueBean {
                    private int value;

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }

                }

            }

        }
    }
}
