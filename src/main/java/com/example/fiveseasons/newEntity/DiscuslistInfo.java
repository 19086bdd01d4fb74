/*
 * Holds a reply whose result is the list of entries itself, with no count or paging wrapper: an
 * error code and message sit beside a List of ResultBean. Each ResultBean carries the ids adverid,
 * adveruserid and discuserid, along with its text, an isreply flag, reply text and name, an
 * Integer time value and profile fields. Like the other classes here, it only stores and returns
 * values.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

public class DiscuslistInfo {

    private Integer error;
    private String msg;
    /**
     * A list, not a single bean, so callers iterate it and must handle null when it was never set.
     * setResult stores the caller's list itself.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Each entry may carry reply fields; nothing here keeps replycontent and replycomname
     * consistent with isreply.
     */
    public static class ResultBean {

        private Integer id;
        private Integer adverid;
        private Integer adveruserid;
        private Integer discuserid;
        private String disccontent;
        private String comname;
        private String comconttel;
        private Integer comindustry1;
        private Integer comindustry2;
        private String comrolename;
        private String commarkename;
        private Integer isvip;
        private Integer iseye;
        /**
         * Integer flag that reads null when absent; nothing ties it to whether replycontent is
         * set.
         */
        private Integer isreply;
        /**
         * An Integer time value, as in ComplailistInfo; unboxing it while null throws
         * NullPointerException.
         */
        private Integer newtime;
        private String wxheadimgurl;
        private String replycontent;
        private String replycomname;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getAdverid() {
            return adverid;
        }

        public void setAdverid(Integer adverid) {
            this.adverid = adverid;
        }

        public Integer getAdveruserid() {
            return adveruserid;
        }

        public void setAdveruserid(Integer adveruserid) {
            this.adveruserid = adveruserid;
        }

        public Integer getDiscuserid() {
            return discuserid;
        }

        public void setDiscuserid(Integer discuserid) {
            this.discuserid = discuserid;
        }

        public String getDisccontent() {
            return disccontent;
        }

        public void setDisccontent(String disccontent) {
            this.disccontent = disccontent;
        }

        public Integer getIsreply() {
            return isreply;
        }

        public void setIsreply(Integer isreply) {
            this.isreply = isreply;
        }

        public Integer getNewtime() {
            return newtime;
        }

        public void setNewtime(Integer newtime) {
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

        /**
         * The reply accessors come last and return whatever was set, or null.
         */
        public String getReplycontent() {
            return replycontent;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }

        public String getReplycomname() {
            return replycomname;
        }

        public void setReplycomname(String replycomname) {
            this.replycomname = replycomname;
        }
    }
}
