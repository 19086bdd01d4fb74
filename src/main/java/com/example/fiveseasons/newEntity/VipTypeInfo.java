/*
 * Holds a reply with an error number, a message and a List of ResultBean entries, each describing
 * one VIP option with prices, a day count and a selection flag. Getters and setters only store and
 * return fields, with no checks.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

public class VipTypeInfo {

    private Integer error;
    private String msg;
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

    public static class ResultBean {

        private Integer id;
        private Integer isstate;
        private String vipname;
        private String vipadver;
        /**
         * The prices and daynum are Strings while shottime is an Integer, so any sum or comparison
         * of prices needs a parse such as new BigDecimal(vipprice1) or Double.parseDouble, both of
         * which throw NumberFormatException on non-numeric text.
         */
        private String vipprice1;
        private String origvipprice1;
        private String vipprice2;
        private String origvipprice2;
        private String daynum;
        private Integer shottime;
        /**
         * isSelect is a primitive boolean, false until set, and changes independently of isstate;
         * nothing here keeps the two consistent or limits how many entries in the list are
         * selected.
         */
        private boolean isSelect;

        public Integer getIsstate() {
            return isstate;
        }

        public void setIsstate(Integer isstate) {
            this.isstate = isstate;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getVipname() {
            return vipname;
        }

        public void setVipname(String vipname) {
            this.vipname = vipname;
        }

        public String getVipadver() {
            return vipadver;
        }

        public void setVipadver(String vipadver) {
            this.vipadver = vipadver;
        }

        public String getVipprice1() {
            return vipprice1;
        }

        public void setVipprice1(String vipprice1) {
            this.vipprice1 = vipprice1;
        }

        public String getOrigvipprice1() {
            return origvipprice1;
        }

        public void setOrigvipprice1(String origvipprice1) {
            this.origvipprice1 = origvipprice1;
        }

        public String getVipprice2() {
            return vipprice2;
        }

        public void setVipprice2(String vipprice2) {
            this.vipprice2 = vipprice2;
        }

        public String getOrigvipprice2() {
            return origvipprice2;
        }

        public void setOrigvipprice2(String origvipprice2) {
            this.origvipprice2 = origvipprice2;
        }

        public String getDaynum() {
            return daynum;
        }

        public void setDaynum(String daynum) {
            this.daynum = daynum;
        }

        public Integer getShottime() {
            return shottime;
        }

        public void setShottime(Integer shottime) {
            this.shottime = shottime;
        }

        /**
         * With accessors named isSelect and setSelect, JavaBean introspection reports the property
         * as select while the field itself is named isSelect, so tools that map by field name and
         * tools that map by accessor name see different names.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
