/*
 * Holds one reply with an error number, a message and a single ResultBean describing one user
 * through the com-prefixed fields, VIP fields, counters and verification fields. Like the other
 * holders it has no logic: each getter returns the stored field and each setter replaces it, so
 * any combination of values can be set in any order. Most numeric fields are boxed Integer and
 * start null. Fields whose names end in time are split between Integer (vipstarttime, endinfotime)
 * and String (vipendtime), so code that compares them must convert one side.
 */
package com.example.fiveseasons.newEntity;

public class Userinfo {

    private Integer error;
    private String msg;
    /**
     * One ResultBean, not a list; null until setResult is called.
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
     * Static nested, so it can be created and filled without an outer Userinfo.
     */
    public static class ResultBean {

        private String comname;
        private String comconttel;
        private Integer comindustry1;
        private Integer comindustry2;
        private Integer comrole;
        private String comrolename;
        private String comprovname;
        private String comcityname;
        private String comdistrictname;
        private String comadds;
        private Integer commarkeid;
        private String commarkename;
        private String comcontent;
        /**
         * isvip, iseye and istel are Integer flags rather than booleans, so each can be null as
         * well as hold a number; test them with equals against a boxed constant, or check for null
         * before unboxing.
         */
        private Integer isvip;
        private String vipname;
        /**
         * vipstarttime is an Integer but vipendtime just below is a String, so comparing the two
         * needs a parse of vipendtime first.
         */
        private Integer vipstarttime;
        private String vipendtime;
        private Integer iseye;
        private String servicetel;
        /**
         * The counters from totalinfonum to totaseenum are boxed, so arithmetic such as favornum +
         * 1 unboxes and throws NullPointerException if the value was never set.
         */
        private Integer totalinfonum;    //企业信息数量
        private Integer endinfotime;   //信息到期时间
        private Integer complanum;   //企业展位数量
        private Integer favornum;   //我的已收藏的数量
        private Integer telnum;   //查看电话的数量
        private Integer totaseenum;   //分享的总访客
        /**
         * As an Integer it can also be null, which matches neither value in the trailing comment,
         * so a caller must decide how to treat a missing value.
         */
        private Integer istel;  //查看phone额权限  1 有权限    0 无权限
        private String  usertel;   //用户电话
        private String  wxnickname;  //微信用户昵称
        private String  wxheadimgurl;   //微信用户头像
        private Integer usernumber;    //用户编号
        /**
         * isidcer is the only state field for this group; idcername, idcernumber and reasons are
         * separate Strings, and no code here sets or clears them when isidcer changes.
         */
        private Integer isidcer;   //0未申请  1申请中  2已认证   3 认证失败
        private String  idcername;
        private String  idcernumber;
        private String reasons;  //失败原因

        public String getReasons() {
            return reasons;
        }

        public void setReasons(String reasons) {
            this.reasons = reasons;
        }

        public String getIdcername() {
            return idcername;
        }

        public void setIdcername(String idcername) {
            this.idcername = idcername;
        }

        public String getIdcernumber() {
            return idcernumber;
        }

        public void setIdcernumber(String idcernumber) {
            this.idcernumber = idcernumber;
        }

        public Integer getIsidcer() {
            return isidcer;
        }

        public void setIsidcer(Integer isidcer) {
            this.isidcer = isidcer;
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

        /**
         * Returns the boxed value unchanged, so a check written as getIstel() == 1 throws
         * NullPointerException when istel is null.
         */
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

        /**
         * Returns endinfotime as a raw Integer; nothing here converts it to a date or checks its
         * range.
         */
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

        public String getVipendtime() {
            return vipendtime;
        }

        public void setVipendtime(String vipendtime) {
            this.vipendtime = vipendtime;
        }

        public Integer getIseye() {
            return iseye;
        }

        public void setIseye(Integer iseye) {
            this.iseye = iseye;
        }

        /**
         * servicetel is stored as a String with no format check.
         */
        public String getServicetel() {
            return servicetel;
        }

        public void setServicetel(String servicetel) {
            this.servicetel = servicetel;
        }
    }
}
