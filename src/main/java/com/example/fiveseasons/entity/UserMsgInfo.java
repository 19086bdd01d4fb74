/*
 * Holds a shop-info reply as a ResultBean of three strings inside a wrapper; there is no logic,
 * and every field stays null until its setter runs.
 */
package com.example.fiveseasons.entity;

/**
 * Answer of v1.shop/getMessage: the shop's stall name, number and head image.
 */
public class UserMsgInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String stall_name;
        /**
         * The stall number is text, so leading zeros survive: "007" stays "007", where an int
         * would give 7.
         */
        private String stall_num;
        private String head_img;

        public String getStall_name() {
            return stall_name;
        }

        public void setStall_name(String stall_name) {
            this.stall_name = stall_name;
        }

        public String getStall_num() {
            return stall_num;
        }

        public void setStall_num(String stall_num) {
            this.stall_num = stall_num;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
