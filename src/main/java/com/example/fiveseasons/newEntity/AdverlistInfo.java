/*
 * Holds the reply for an advert list as plain getter/setter beans with no logic of their own. An
 * outer object carries an error code, a message and one ResultBean. That ResultBean carries paging
 * values, a list of advert entries (DataBean), an optional single entry wrapped in MyaddataBean,
 * and a video block (VideodataBean). All nested classes are static, so each can be built without
 * an outer instance. Nothing validates or links the values, and every field reads null (or false
 * for the one primitive) until its setter runs.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

public class AdverlistInfo {

    /**
     * Boxed Integer, so an absent value stays null rather than 0; unboxing it into an int while it
     * is null throws NullPointerException.
     */
    private Integer error;
    /**
     * Message text kept beside error; nothing here checks one against the other.
     */
    private String msg;
    /**
     * A single nested object, not a list, unlike DiscuslistInfo where result is itself the list.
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
     * Static nested class: it reaches no state of AdverlistInfo and can be created on its own.
     */
    public static class ResultBean {

        /**
         * count, limit and page are stored exactly as given, and nothing derives one from another
         * or checks them against data.size(). page is a String while limit and count are Integer,
         * so paging arithmetic needs a parse first.
         */
        private Integer count;
        private Integer limit;
        private String page;
        /**
         * Resolves to the nested ResultBean.MyaddataBean declared below.
         */
        private MyaddataBean myaddata;
        private String markeid;
        private String markename;
        /**
         * Resolves to AdverlistInfo.VideodataBean, which is declared as a sibling of ResultBean
         * rather than inside it.
         */
        private VideodataBean videodata;
        /**
         * No default list is created, so this reads null until setData runs and may also be empty.
         */
        private List<DataBean> data;

        public VideodataBean getVideodata() {
            return videodata;
        }

        public void setVideodata(VideodataBean videodata) {
            this.videodata = videodata;
        }

        public String getMarkeid() {
            return markeid;
        }

        public void setMarkeid(String markeid) {
            this.markeid = markeid;
        }

        public String getMarkename() {
            return markename;
        }

        public void setMarkename(String markename) {
            this.markename = markename;
        }

        public MyaddataBean getMyaddata() {
            return myaddata;
        }

        public void setMyaddata(MyaddataBean myaddata) {
            this.myaddata = myaddata;
        }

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
         * Returns the stored list itself, or null when it was never set.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference as is, so later changes to that list show through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One advert entry; MyaddataBean reuses this same class for its single entry.
         */
        public static class DataBean {

            private Integer id;
            private Integer userid;
            private Integer adverclass;
            private Integer advertype;
            /**
             * The image list is kept as one String; any splitting into separate items happens
             * outside this class.
             */
            private String adverimglist;
            private String advervod;
            private String advervodimg;
            private String advercontent;
            private String advercontentstring;
            private String goodname;
            private String goodbak;
            private String toaddress;
            private String address;
            /**
             * Coordinates are held as Strings, so numeric use needs parsing, which can fail on
             * empty or malformed text.
             */
            private String addressx;
            private String addressy;
            private Integer seenum;
            /**
             * uptime is a String here but an Integer in AdvershowInfo.ResultBean, so copying
             * between the two needs a conversion.
             */
            private String uptime;
            private Integer discunum;
            private String wxheadimgurl;
            private Integer usernumber;
            private String comname;
            private String comconttel;
            /**
             * Two Integer industry codes kept as separate fields; nothing here relates one to the
             * other.
             */
            private Integer comindustry1;
            private Integer comindustry2;
            private String comrolename;
            private String commarkename;
            /**
             * The is-prefixed flags here are Integer, not boolean, so they hold whatever number
             * was set and are null until then. Their accessors use the get prefix.
             */
            private Integer isvip;
            private Integer iseye;
            /**
             * Declared as Object, so it can hold any value; check its runtime type before casting.
             */
            private Object eyeurl;
            private Integer isfavorit;
            private Integer isfriend;
            private Integer isidcer;
            /**
             * The only primitive field, so it defaults to false instead of null, and its getter is
             * named isIsmyaddata after the JavaBeans boolean pattern. MyaddataBean has a field of
             * the same name typed Integer.
             */
            private boolean ismyaddata;

            public Integer getIsidcer() {
                return isidcer;
            }

            public void setIsidcer(Integer isidcer) {
                this.isidcer = isidcer;
            }

            public boolean isIsmyaddata() {
                return ismyaddata;
            }

            public void setIsmyaddata(boolean ismyaddata) {
                this.ismyaddata = ismyaddata;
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

            public String getUptime() {
                return uptime;
            }

            public void setUptime(String uptime) {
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

            public Integer getUsernumber() {
                return usernumber;
            }

            public void setUsernumber(Integer usernumber) {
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

            public Integer getIsfavorit() {
                return isfavorit;
            }

            public void setIsfavorit(Integer isfavorit) {
                this.isfavorit = isfavorit;
            }

            public Integer getIsfriend() {
                return isfriend;
            }

            public void setIsfriend(Integer isfriend) {
                this.isfriend = isfriend;
            }
        }

        /**
         * Wraps one entry together with an Integer flag. Its data field resolves to
         * ResultBean.DataBean, the same entry type as the list.
         */
        public static class MyaddataBean {
            private DataBean data;
            /**
             * Integer, unlike the boolean of the same name in DataBean, so a value copied between
             * them needs a conversion and a null check.
             */
            private Integer ismyaddata;

            public Integer getIsmyaddata() {
                return ismyaddata;
            }

            public void setIsmyaddata(Integer ismyaddata) {
                this.ismyaddata = ismyaddata;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }
        }
    }

    /**
     * A member of AdverlistInfo, not of ResultBean, although ResultBean.videodata is the field
     * that refers to it.
     */
    public static class VideodataBean {

        private Integer provid;
        private Integer isvideo;
        /**
         * Inside this class the simple name DataBean means VideodataBean.DataBean below, not
         * ResultBean.DataBean; the two are unrelated types.
         */
        private DataBean data;

        public Integer getProvid() {
            return provid;
        }

        public void setProvid(Integer provid) {
            this.provid = provid;
        }

        public Integer getIsvideo() {
            return isvideo;
        }

        public void setIsvideo(Integer isvideo) {
            this.isvideo = isvideo;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Holds the video's preview image, address and title, all as plain Strings with no checks.
         */
        public static class DataBean {

            private String videourlimg;
            private String videourl;
            private String videotitle;

            public String getVideourlimg() {
                return videourlimg;
            }

            public void setVideourlimg(String videourlimg) {
                this.videourlimg = videourlimg;
            }

            public String getVideourl() {
                return videourl;
            }

            public void setVideourl(String videourl) {
                this.videourl = videourl;
            }

            public String getVideotitle() {
                return videotitle;
            }

            public void setVideotitle(String videotitle) {
                this.videotitle = videotitle;
            }
        }
    }
}
