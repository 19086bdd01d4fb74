/*
 * Holds a video-list result as plain data: an outer object with an error code, a message and a
 * ResultBean, which holds a count, a list of VideolistBean entries and a list of VideotypeBean
 * entries. Each VideolistBean can carry its own list of UsercalllistBean entries, so the data
 * nests three levels below the outer object. No method computes or checks anything: each getter
 * returns the stored field and each setter stores its argument. All values, lists included, are
 * therefore shared by reference with the code that filled them, and boxed Integer fields stay null
 * until set.
 */
package com.example.fiveseasons.entity;

import java.util.List;

public class NewVideoInfo {
    /**
     * Boxed rather than int, so an unset code reads as null; comparing it with an int literal
     * unboxes it and throws NullPointerException while it is null.
     */
    private Integer error;
    private String msg;
    /**
     * Null until setResult is called, and nothing here creates nested objects, so callers reaching
     * into result, then videolist or videotype, must null-check each level.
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

    /**
     * Returns the same ResultBean instance that was stored, so edits made through it also change
     * this object's result.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing NewVideoInfo instance.
     */
    public static class ResultBean {
        /**
         * Stored apart from videolist and never derived from it, so it can differ from
         * videolist.size(); a count of 20 set beside a list of 10 entries is kept exactly as
         * given.
         */
        private Integer videolistcount;
        private List<VideolistBean> videolist;
        private List<VideotypeBean> videotype;

        public Integer getVideolistcount() {
            return videolistcount;
        }

        public void setVideolistcount(Integer videolistcount) {
            this.videolistcount = videolistcount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean too; returns null if never set.
         */
        public List<VideolistBean> getVideolist() {
            return videolist;
        }

        /**
         * Keeps the caller's list reference without copying, so later changes the caller makes to
         * that list show through getVideolist().
         */
        public void setVideolist(List<VideolistBean> videolist) {
            this.videolist = videolist;
        }

        /**
         * Same reference behaviour as getVideolist: the stored list comes back as is, or null
         * before setVideotype is called.
         */
        public List<VideotypeBean> getVideotype() {
            return videotype;
        }

        public void setVideotype(List<VideotypeBean> videotype) {
            this.videotype = videotype;
        }

        public static class VideotypeBean {
            private Integer id;
            private String tempname;
            private String tempvodimg;
            /**
             * Primitive boolean, so unlike the boxed fields it is false rather than null until
             * set, and isSelectItem() needs no null check.
             */
            private boolean selectItem;

            public boolean isSelectItem() {
                return selectItem;
            }

            public void setSelectItem(boolean selectItem) {
                this.selectItem = selectItem;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTempname() {
                return tempname;
            }

            public void setTempname(String tempname) {
                this.tempname = tempname;
            }

            public String getTempvodimg() {
                return tempvodimg;
            }

            public void setTempvodimg(String tempvodimg) {
                this.tempvodimg = tempvodimg;
            }
        }

        /**
         * One item of videolist; its boxed and reference fields read as null until set, while the
         * two primitive flags default to false.
         */
        public static class VideolistBean {
            private Integer id;
            private Integer userid;
            private Integer adverclass;
            private Integer advertype;
            /**
             * Declared as Object, so any class of value can be stored here; readers must test the
             * type with instanceof before casting or get a ClassCastException.
             */
            private Object adverimglist;
            private String advervod;
            private String advervodimg;
            private String advercontent;
            private String advercontentstring;
            private String goodname;
            /**
             * Also Object-typed, with the same cast rule as adverimglist.
             */
            private Object goodbak;
            private Object toaddress;
            private String address;
            private String addressx;
            /**
             * Kept as text like addressx, so any numeric use needs parsing; Double.parseDouble
             * throws NumberFormatException on empty or non-numeric text and NullPointerException
             * on null.
             */
            private String addressy;
            private Integer seenum;
            private Integer uptime;
            private Integer discunum;
            private String wxheadimgurl;
            /**
             * Text here, while ShopDetailInfo stores a field of the same name as Integer, so
             * moving a value between the two needs an explicit conversion.
             */
            private String usernumber;
            private String comname;
            private String comconttel;
            private Integer comindustry1;
            private Integer comindustry2;
            private String comrolename;
            private String commarkename;
            /**
             * Boxed Integer rather than boolean, so a test such as getIsvip() == 1 unboxes it and
             * throws NullPointerException when unset, whereas
             * Integer.valueOf(1).equals(getIsvip()) yields false for null; isfriend and iseye
             * behave the same way.
             */
            private Integer isvip;
            private Integer iseye;
            /**
             * Object here, while ShopDetailInfo declares eyeurl as String, so the two cannot be
             * assigned to each other without a cast.
             */
            private Object eyeurl;
            private Integer isfriend;
            private boolean selectItem;
            /**
             * Null until set and returned by reference, like videolist.
             */
            private List<UsercalllistBean> usercalllist;
            /**
             * Defaults to false like selectItem; nothing in this class reads or changes it besides
             * its own getter and setter.
             */
            private boolean unNeedUpdate;

            public boolean isUnNeedUpdate() {
                return unNeedUpdate;
            }

            public void setUnNeedUpdate(boolean unNeedUpdate) {
                this.unNeedUpdate = unNeedUpdate;
            }

            public boolean isSelectItem() {
                return selectItem;
            }

            public void setSelectItem(boolean selectItem) {
                this.selectItem = selectItem;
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

            public Object getAdverimglist() {
                return adverimglist;
            }

            public void setAdverimglist(Object adverimglist) {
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

            public String getAdvercontentstring() {
                return advercontentstring;
            }

            public void setAdvercontentstring(String advercontentstring) {
                this.advercontentstring = advercontentstring;
            }

            public String getGoodname() {
                return goodname;
            }

            public void setGoodname(String goodname) {
                this.goodname = goodname;
            }

            public Object getGoodbak() {
                return goodbak;
            }

            public void setGoodbak(Object goodbak) {
                this.goodbak = goodbak;
            }

            public Object getToaddress() {
                return toaddress;
            }

            public void setToaddress(Object toaddress) {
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

            public Integer getDiscunum() {
                return discunum;
            }

            public void setDiscunum(Integer discunum) {
                this.discunum = discunum;
            }

            public String getWxheadimgurl() {
                return wxheadimgurl;
            }

            public void setWxheadimgurl(String wxheadimgurl) {
                this.wxheadimgurl = wxheadimgurl;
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

            public Integer getIseye() {
                return iseye;
            }

            public void setIseye(Integer iseye) {
                this.iseye = iseye;
            }

            public Object getEyeurl() {
                return eyeurl;
            }

            public void setEyeurl(Object eyeurl) {
                this.eyeurl = eyeurl;
            }

            public Integer getIsfriend() {
                return isfriend;
            }

            public void setIsfriend(Integer isfriend) {
                this.isfriend = isfriend;
            }

            public List<UsercalllistBean> getUsercalllist() {
                return usercalllist;
            }

            public void setUsercalllist(List<UsercalllistBean> usercalllist) {
                this.usercalllist = usercalllist;
            }

            /**
             * One entry of a VideolistBean's usercalllist, holding a userid and touserid pair plus
             * a time string, an image string, a name and an isvip value.
             */
            public static class UsercalllistBean {
                private Integer userid;
                private Integer touserid;
                /**
                 * Held as text, so sorting entries with String.compareTo orders them character by
                 * character rather than by any parsed time.
                 */
                private String newtime;
                /**
                 * Shares names with fields of VideolistBean but is stored separately in each
                 * entry; nothing keeps the two in step.
                 */
                private String wxheadimgurl;
                private String comname;
                private Integer isvip;

                public Integer getUserid() {
                    return userid;
                }

                public void setUserid(Integer userid) {
                    this.userid = userid;
                }

                public Integer getTouserid() {
                    return touserid;
                }

                public void setTouserid(Integer touserid) {
                    this.touserid = touserid;
                }

                public String getNewtime() {
                    return newtime;
                }

                public void setNewtime(String newtime) {
                    this.newtime = newtime;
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

                /**
                 * Returns null, not 0, when never set.
                 */
                public Integer getIsvip() {
                    return isvip;
                }

                public void setIsvip(Integer isvip) {
                    this.isvip = isvip;
                }
            }
        }
    }
}
