/*
 * Nests a ResultBean holding an overall balance and a list of UserListBean rows, one per customer.
 * Each row mixes the customer's identity (id, names, avatar) with the figures of one entry. Every
 * member is a plain getter and setter pair. Amounts and the advance id are Strings while the used
 * marker is an int, so reading code converts as needed.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/advanceUserList: customers with prepayments, each with the last entry.
 */
public class PayAdvanceNewInfo {
    /**
     * Null until setResult runs; every read of the balance or the rows goes through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Overall balance as a String. It is not summed from the userList rows here; it holds
         * whatever was set.
         */
        private String total_balance;
        private List<UserListBean> userList;

        public String getTotal_balance() {
            return total_balance;
        }

        public void setTotal_balance(String total_balance) {
            this.total_balance = total_balance;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * The id, real_name, nickname and headimg fields describe the customer; type, total_price,
         * is_used and advance_id describe the entry.
         */
        public static class UserListBean {
            private int id;
            private String real_name;
            private String nickname;
            private String headimg;
            /**
             * This per-customer balance sits beside the entry's own total_price. Both are Strings
             * and neither is derived from the other here.
             */
            private String total_balance;
            private StatusBean type;
            private String total_price;
            /**
             * An int that defaults to 0 when never set, so a missing value and an explicit 0 look
             * the same.
             */
            private int is_used;
            /**
             * Held as a String although the row's id is an int, so compare it as text or parse it
             * before matching it against int ids.
             */
            private String advance_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getTotal_balance() {
                return total_balance;
            }

            public void setTotal_balance(String total_balance) {
                this.total_balance = total_balance;
            }

            public StatusBean getType() {
                return type;
            }

            public void setType(StatusBean type) {
                this.type = type;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public int getIs_used() {
                return is_used;
            }

            public void setIs_used(int is_used) {
                this.is_used = is_used;
            }

            public String getAdvance_id() {
                return advance_id;
            }

            public void setAdvance_id(String advance_id) {
                this.advance_id = advance_id;
            }
        }
    }
}
