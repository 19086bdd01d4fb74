/*
 * Holds an envelope of error, msg and result, where result carries page, count and limit plus two
 * lists, unrdata and readdata, whose elements share the single nested type UnrdataBean. The three
 * classes nest as static members, so each level is built on its own through its implicit
 * no-argument constructor and attached to its parent with a setter. Every field starts null, and
 * each setter stores its argument with no check or copy. Callers therefore fill the tree top-down,
 * and readers must null-check each level before reading deeper.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * No equals or hashCode is declared, so two instances holding identical values compare unequal and
 * act as distinct keys in hash-based collections.
 */
public class CommentMeInfo {

    /**
     * Integer rather than int, so an unset value stays null; unboxing it, as in int e =
     * getError(), throws NullPointerException.
     */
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

    public static class ResultBean {

        /**
         * page is a String while count and limit are Integer, so arithmetic with it needs parsing
         * first: Integer.parseInt("2") yields 2, while a null or non-numeric page throws.
         */
        private String page;
        private Integer count;
        private Integer limit;
        /**
         * Both lists use UnrdataBean as their element type, so an element taken from unrdata can
         * be added to readdata without conversion.
         */
        private List<UnrdataBean> unrdata;
        private List<UnrdataBean> readdata;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this object's contents.
         */
        public List<UnrdataBean> getUnrdata() {
            return unrdata;
        }

        public void setUnrdata(List<UnrdataBean> unrdata) {
            this.unrdata = unrdata;
        }

        public List<UnrdataBean> getReaddata() {
            return readdata;
        }

        public void setReaddata(List<UnrdataBean> readdata) {
            this.readdata = readdata;
        }

        /**
         * Numeric and text fields are mixed: id, adverid and adverclass are Integer and the rest
         * are String, so comparing one of the Integer fields with a String field needs
         * String.valueOf or Integer.parseInt first.
         */
        public static class UnrdataBean {

            private Integer id;
            private Integer adverid;
            private String adveruserid;
            private String discuserid;
            private String disccontent;
            private Integer adverclass;
            /**
             * newtime and replynewtime are plain Strings stored as given; nothing here parses
             * them, so any sort on them uses String order unless the caller converts them first.
             */
            private String newtime;
            private String comname;
            private String wxheadimgurl;
            private String advervodimg;
            private String adverimglist;
            private String replycomname;
            private String replynewtime;
            private String replycontent;

            public String getDiscuserid() {
                return discuserid;
            }

            public void setDiscuserid(String discuserid) {
                this.discuserid = discuserid;
            }

            public String getAdveruserid() {
                return adveruserid;
            }

            public void setAdveruserid(String adveruserid) {
                this.adveruserid = adveruserid;
            }

            public String getReplycomname() {
                return replycomname;
            }

            public void setReplycomname(String replycomname) {
                this.replycomname = replycomname;
            }

            public String getReplynewtime() {
                return replynewtime;
            }

            public void setReplynewtime(String replynewtime) {
                this.replynewtime = replynewtime;
            }

            public String getReplycontent() {
                return replycontent;
            }

            public void setReplycontent(String replycontent) {
                this.replycontent = replycontent;
            }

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

            public String getDisccontent() {
                return disccontent;
            }

            public void setDisccontent(String disccontent) {
                this.disccontent = disccontent;
            }

            public String getNewtime() {
                return newtime;
            }

            public void setNewtime(String newtime) {
                this.newtime = newtime;
            }

            public Integer getAdverclass() {
                return adverclass;
            }

            public void setAdverclass(Integer adverclass) {
                this.adverclass = adverclass;
            }

            public String getAdvervodimg() {
                return advervodimg;
            }

            public void setAdvervodimg(String advervodimg) {
                this.advervodimg = advervodimg;
            }

            public String getAdverimglist() {
                return adverimglist;
            }

            public void setAdverimglist(String adverimglist) {
                this.adverimglist = adverimglist;
            }
        }
    }
}
