/*
 * Holds the reply for a single advert as a plain getter/setter bean: an error code and message
 * wrap one ResultBean. That ResultBean's fields largely match AdverlistInfo.ResultBean.DataBean.
 * It adds goodid and advertypename, lacks isfavorit, isfriend, isidcer and ismyaddata, and types
 * uptime as Integer. There is no logic, and since every field is boxed or a reference, each reads
 * null until set.
 */
package com.example.fiveseasons.newEntity;

public class AdvershowInfo {

    /**
     * Integer, so null marks an absent value; assigning it to an int while it is null throws
     * NullPointerException.
     */
    private Integer error;
    private String msg;
    /**
     * One object rather than a list, so an absent entry shows as a null result.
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
     * Static nested class with no link back to an outer instance.
     */
    public static class ResultBean {

        private Integer id;
        private Integer userid;
        private Integer adverclass;
        private Integer advertype;
        /**
         * The image list is kept as one String; callers split it themselves.
         */
        private String adverimglist;
        private String advervod;
        private String advervodimg;
        private String advercontent;
        private String advercontentstring;
        /**
         * goodid is a String although id and userid are Integer, so comparing it with numeric ids
         * needs a conversion.
         */
        private String goodid;
        private String goodname;
        private String goodbak;
        private String toaddress;
        private String address;
        /**
         * Coordinates are stored as Strings; parsing them into numbers can fail on empty or
         * malformed text.
         */
        private String addressx;
        private String addressy;
        private Integer seenum;
        /**
         * Integer here but String in AdverlistInfo's entry class, so code that shares values
         * between the two must convert.
         */
        private Integer uptime;
        private Integer discunum;
        private String wxheadimgurl;
        private Integer usernumber;
        private String comname;
        private String comconttel;
        private Integer comindustry1;
        private Integer comindustry2;
        private String comrolename;
        private String commarkename;
        private Integer isvip;
        private Integer iseye;
        /**
         * Typed Object, so it may hold any value; check its runtime type before casting.
         */
        private Object eyeurl;
        /**
         * Together with goodid, this is the only field with no counterpart in AdverlistInfo's
         * entry class. The accessors for both sit at the end of the class, not beside related
         * fields.
         */
        private String advertypename;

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

        public String getGoodid() {
            return goodid;
        }

        public void setGoodid(String goodid) {
            this.goodid = goodid;
        }

        public String getAdvertypename() {
            return advertypename;
        }

        public void setAdvertypename(String advertypename) {
            this.advertypename = advertypename;
        }
    }
}
