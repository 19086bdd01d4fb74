/*
 * Holds a detail result: an outer error code and message wrapping one flat ResultBean record of
 * identity, contact, counts, company, location, role, VIP and related fields, with no lists or
 * deeper objects. Numbers and flags are boxed Integer and read as null until set, and text fields
 * are String. Accessors only read and write fields, and nothing derives one value from another,
 * not even paired values such as vipstarttime and vipendtime.
 */
package com.example.fiveseasons.entity;

public class ShopDetailInfo {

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

    /**
     * Every field is a reference type, so a freshly constructed instance has all fields null.
     */
    public static class ResultBean {
        /**
         * Integer here, so leading zeros or non-digit characters cannot be kept as they can in the
         * String usernumber of NewVideoInfo.
         */
        private Integer usernumber;
        private String wxnickname;
        private String wxheadimgurl;
        private Integer istel;
        /**
         * Counts such as this are boxed, so an expression like getTelnum() + getComplanum()
         * unboxes both and throws NullPointerException if either was never set.
         */
        private Integer telnum;
        private Integer complanum;
        private Integer totalinfonum;
        private String comname;
        private String usertel;
        private String comconttel;
        private Integer comindustry1;
        private Integer comindustry2;
        /**
         * A numeric code whose name sits in comrolename; the two are separate fields and nothing
         * checks that they agree.
         */
        private Integer comrole;
        private String comrolename;
        private String comprovname;
        private String comcityname;
        private String comdistrictname;
        private String comadds;
        /**
         * Like comrole, independent of its name field commarkename, with no consistency check.
         */
        private Integer commarkeid;
        private String commarkename;
        private String comcontent;
        private Integer isvip;
        private String vipname;
        private Integer vipstarttime;
        /**
         * Separate from vipstarttime; this class does not check that the end comes after the
         * start, and comparing them requires both to be non-null.
         */
        private Integer vipendtime;
        private Integer iseye;
        /**
         * String here, while VideolistBean declares eyeurl as Object.
         */
        private String eyeurl;
        private String servicetel;
        private Integer totaseenum;
        private Integer favornum;
        private Integer endinfotime;
        /**
         * Boxed like isvip, so a test such as getIsfriend() == 1 throws NullPointerException while
         * the field is null.
         */
        private Integer isfriend ;
        private Integer isidcer ;

        public Integer getIsidcer() {
            return isidcer;
        }

        public void setIsidcer(Integer isidcer) {
            this.isidcer = isidcer;
        }

        public Integer getIsfriend() {
            return isfriend;
        }

        public void setIsfriend(Integer isfriend) {
            this.isfriend = isfriend;
        }

        public Integer getUsernumber() {
            return usernumber;
        }

        public void setUsernumber(Integer usernumber) {
            this.usernumber = usernumber;
        }

        public String getWxnickname() {
            return wxnickname;
        }

        public void setWxnickname(String wxnickname) {
            this.wxnickname = wxnickname;
        }

        public String getWxheadimgurl() {
            return wxheadimgurl;
        }

        public void setWxheadimgurl(String wxheadimgurl) {
            this.wxheadimgurl = wxheadimgurl;
        }

        public String getUsertel() {
            return usertel;
        }

        public void setUsertel(String usertel) {
            this.usertel = usertel;
        }

        public Integer getIstel() {
            return istel;
        }

        public void setIstel(Integer istel) {
            this.istel = istel;
        }

        public Integer getTotaseenum() {
            return totaseenum;
        }

        public void setTotaseenum(Integer totaseenum) {
            this.totaseenum = totaseenum;
        }

        public Integer getTelnum() {
            return telnum;
        }

        public void setTelnum(Integer telnum) {
            this.telnum = telnum;
        }

        public Integer getFavornum() {
            return favornum;
        }

        public void setFavornum(Integer favornum) {
            this.favornum = favornum;
        }

        public Integer getComplanum() {
            return complanum;
        }

        public void setComplanum(Integer complanum) {
            this.complanum = complanum;
        }

        public Integer getEndinfotime() {
            return endinfotime;
        }

        public void setEndinfotime(Integer endinfotime) {
            this.endinfotime = endinfotime;
        }

        public Integer getTotalinfonum() {
            return totalinfonum;
        }

        public void setTotalinfonum(Integer totalinfonum) {
            this.totalinfonum = totalinfonum;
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

        public Integer getComrole() {
            return comrole;
        }

        public void setComrole(Integer comrole) {
            this.comrole = comrole;
        }

        public String getComrolename() {
            return comrolename;
        }

        public void setComrolename(String comrolename) {
            this.comrolename = comrolename;
        }

        public String getComprovname() {
            return comprovname;
        }

        public void setComprovname(String comprovname) {
            this.comprovname = comprovname;
        }

        public String getComcityname() {
            return comcityname;
        }

        public void setComcityname(String comcityname) {
            this.comcityname = comcityname;
        }

        public String getComdistrictname() {
            return comdistrictname;
        }

        public void setComdistrictname(String comdistrictname) {
            this.comdistrictname = comdistrictname;
        }

        public String getComadds() {
            return comadds;
        }

        public void setComadds(String comadds) {
            this.comadds = comadds;
        }

        public Integer getCommarkeid() {
            return commarkeid;
        }

        public void setCommarkeid(Integer commarkeid) {
            this.commarkeid = commarkeid;
        }

        public String getCommarkename() {
            return commarkename;
        }

        public void setCommarkename(String commarkename) {
            this.commarkename = commarkename;
        }

        public String getComcontent() {
            return comcontent;
        }

        public void setComcontent(String comcontent) {
            this.comcontent = comcontent;
        }

        public Integer getIsvip() {
            return isvip;
        }

        public void setIsvip(Integer isvip) {
            this.isvip = isvip;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }

        public Integer getVipstarttime() {
            return vipstarttime;
        }

        public void setVipstarttime(Integer vipstarttime) {
            this.vipstarttime = vipstarttime;
        }

        /**
         * Returns null, not 0, when the end value was never set.
         */
        public Integer getVipendtime() {
            return vipendtime;
        }

        public void setVipendtime(Integer vipendtime) {
            this.vipendtime = vipendtime;
        }

        public Integer getIseye() {
            return iseye;
        }

        public void setIseye(Integer iseye) {
            this.iseye = iseye;
        }

        /**
         * Returns the stored text unchanged, whether null, empty or any other string.
         */
        public String getEyeurl() {
            return eyeurl;
        }

        public void setEyeurl(String eyeurl) {
            this.eyeurl = eyeurl;
        }

        public String getServicetel() {
            return servicetel;
        }

        public void setServicetel(String servicetel) {
            this.servicetel = servicetel;
        }
    }
}
