/*
 * Holds a list reply as plain beans: an error code and message wrap a ResultBean that carries a
 * count and a list of DataBean entries. Each entry pairs a fromuserid with a touserid and adds an
 * image string, text content, an Integer time value and profile fields such as comname,
 * comconttel, industry codes and Integer flags. The classes only store and return values, and
 * every field reads null until its setter runs.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

public class ComplailistInfo {

    /**
     * Boxed Integer, so an absent code stays null; unboxing it while null throws
     * NullPointerException.
     */
    private Integer error;
    private String msg;
    /**
     * A single object holding the list, unlike DiscuslistInfo where result is itself the list.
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

    public static class ResultBean {

        /**
         * Kept apart from data: nothing here ties it to data.size() or updates one when the other
         * changes.
         */
        private Integer count;
        /**
         * Null until setData runs. setData keeps the caller's list reference, so later outside
         * changes to that list show through getData.
         */
        private List<DataBean> data;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private Integer id;
            /**
             * fromuserid and touserid are separate Integer ids; nothing checks that they are set
             * or that they differ.
             */
            private Integer fromuserid;
            private Integer touserid;
            /**
             * The image is a single String; any list inside it is left to callers to split.
             */
            private String complimg;
            private String complcontent;
            /**
             * An Integer time value whose unit is not fixed by this class; unboxing it while null
             * throws NullPointerException.
             */
            private Integer newtime;
            private Integer usernumber;
            private String comname;
            private String comconttel;
            private Integer comindustry1;
            private Integer comindustry2;
            private String comrolename;
            private String commarkename;
            /**
             * These flags are Integer, not boolean, so they carry whatever number was set and read
             * null when absent.
             */
            private Integer isvip;
            private Integer iseye;
            private Integer isfriend;
            private String wxheadimgurl;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getFromuserid() {
                return fromuserid;
            }

            public void setFromuserid(Integer fromuserid) {
                this.fromuserid = fromuserid;
            }

            public Integer getTouserid() {
                return touserid;
            }

            public void setTouserid(Integer touserid) {
                this.touserid = touserid;
            }

            public String getComplimg() {
                return complimg;
            }

            public void setComplimg(String complimg) {
                this.complimg = complimg;
            }

            public String getComplcontent() {
                return complcontent;
            }

            public void setComplcontent(String complcontent) {
                this.complcontent = complcontent;
            }

            public Integer getNewtime() {
                return newtime;
            }

            public void setNewtime(Integer newtime) {
                this.newtime = newtime;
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

            public Integer getIsfriend() {
                return isfriend;
            }

            public void setIsfriend(Integer isfriend) {
                this.isfriend = isfriend;
            }

            public String getWxheadimgurl() {
                return wxheadimgurl;
            }

            public void setWxheadimgurl(String wxheadimgurl) {
                this.wxheadimgurl = wxheadimgurl;
            }
        }
    }
}
