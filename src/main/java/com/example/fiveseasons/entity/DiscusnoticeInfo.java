/*
 * Carries the error/msg envelope inline next to a result holding an unread count and one avatar
 * string, with only getters and setters.
 */
package com.example.fiveseasons.entity;

/**
 * Answer of /v1/discusnotice: how many comments are unread and the avatar of the latest
 * commenter.
 */
public class DiscusnoticeInfo {

    /**
     * Boxed Integer, so it is null when unset, and unboxing it, as in getError() == 0, throws
     * NullPointerException.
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
         * Reads 0 when unset, the same as no unread comments.
         */
        private int count;
        private String headimg;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
