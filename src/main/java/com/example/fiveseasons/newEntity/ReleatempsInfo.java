/*
 * Holds a reply made of an error number, a message and a List of ResultBean entries, each a flat
 * set of Integer and String fields whose getters and setters store and return values unchanged.
 * Only the inner ResultBean implements Serializable, so a single entry can go through Java
 * serialization, while writing the outer holder with ObjectOutputStream would throw
 * NotSerializableException.
 */
package com.example.fiveseasons.newEntity;

import java.io.Serializable;
import java.util.List;

public class ReleatempsInfo {

    private Integer error;
    private String msg;
    /**
     * A List, unlike the single-object result in some sibling holders; it is null until setResult
     * runs, and getResult hands back this same list reference.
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
     * Serialization works here because every field is an Integer or a String, both serializable;
     * adding a field of a non-serializable type would make writing an entry throw
     * NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        /**
         * All fields are boxed or String, so each starts null and none is checked or given a
         * default.
         */
        private Integer id;
        private Integer tempclass;
        private Integer tempstype;
        private String tempname;
        private String tempvod;
        private String tempvodimg;
        private String tempgoodname;
        private String tempgoodbak;
        private String tempgoodimg;
        private String tempgoodcontent;
        /**
         * temptiytext1 and temptiytext2 are two separate String fields with matching accessors,
         * and nothing links them.
         */
        private String temptiytext1;
        private String temptiytext2;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getTempclass() {
            return tempclass;
        }

        public void setTempclass(Integer tempclass) {
            this.tempclass = tempclass;
        }

        public Integer getTempstype() {
            return tempstype;
        }

        public void setTempstype(Integer tempstype) {
            this.tempstype = tempstype;
        }

        public String getTempname() {
            return tempname;
        }

        public void setTempname(String tempname) {
            this.tempname = tempname;
        }

        public String getTempvod() {
            return tempvod;
        }

        public void setTempvod(String tempvod) {
            this.tempvod = tempvod;
        }

        public String getTempvodimg() {
            return tempvodimg;
        }

        public void setTempvodimg(String tempvodimg) {
            this.tempvodimg = tempvodimg;
        }

        public String getTempgoodname() {
            return tempgoodname;
        }

        public void setTempgoodname(String tempgoodname) {
            this.tempgoodname = tempgoodname;
        }

        public String getTempgoodbak() {
            return tempgoodbak;
        }

        public void setTempgoodbak(String tempgoodbak) {
            this.tempgoodbak = tempgoodbak;
        }

        public String getTempgoodimg() {
            return tempgoodimg;
        }

        public void setTempgoodimg(String tempgoodimg) {
            this.tempgoodimg = tempgoodimg;
        }

        public String getTempgoodcontent() {
            return tempgoodcontent;
        }

        public void setTempgoodcontent(String tempgoodcontent) {
            this.tempgoodcontent = tempgoodcontent;
        }

        public String getTemptiytext1() {
            return temptiytext1;
        }

        public void setTemptiytext1(String temptiytext1) {
            this.temptiytext1 = temptiytext1;
        }

        public String getTemptiytext2() {
            return temptiytext2;
        }

        public void setTemptiytext2(String temptiytext2) {
            this.temptiytext2 = temptiytext2;
        }
    }
}
