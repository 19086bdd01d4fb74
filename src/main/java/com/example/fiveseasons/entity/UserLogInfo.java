/*
 * Holds a single repayment reply as plain nested beans: UserLogInfo wraps a ResultBean with the
 * customer (UserBean), money and time values as text, the useAdvance state as a StatusBean, and
 * the paid debts as ListBean rows. Nothing here computes or checks anything; in particular
 * total_price and repayment_price are not tied to the rows. UserBean and ListBean repeat the
 * shapes of the day-log reply's beans but are separate classes.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/userLog: one repayment, its customer and the debts it paid.
 */
public class UserLogInfo {
    /**
     * Null until set; user, useAdvance and list inside it also stay null when absent.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private UserBean user;
        /**
         * Prices stay as text, so compute with them only after parsing; nothing here keeps them
         * consistent.
         */
        private String total_price;
        /**
         * Unlike the plain fields, this one is a StatusBean, so the state arrives as a number
         * together with its label; branch on getValue() rather than on the display text.
         */
        private StatusBean useAdvance;
        private String repayment_price;
        /**
         * The time is kept as the received string, unparsed, so its format is whatever the sender
         * used.
         */
        private String last_repayment_time;
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public StatusBean getUseAdvance() {
            return useAdvance;
        }

        public void setUseAdvance(StatusBean useAdvance) {
            this.useAdvance = useAdvance;
        }

        public String getRepayment_price() {
            return repayment_price;
        }

        public void setRepayment_price(String repayment_price) {
            this.repayment_price = repayment_price;
        }

        public String getLast_repayment_time() {
            return last_repayment_time;
        }

        public void setLast_repayment_time(String last_repayment_time) {
            this.last_repayment_time = last_repayment_time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class UserBean {
            /**
             * Both ids are ints that read 0 when absent.
             */
            private int id;
            private int user_id;
            private String real_name;
            private String nickname;
            private String phone;
            private String headimg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }

        public static class ListBean {
            /**
             * Amount and date of one paid debt, both as text.
             */
            private String debt_price;
            private String debt_date;
            /**
             * All images of one debt row share this single string; splitting it is left to the
             * caller.
             */
            private String image_list;

            public String getDebt_price() {
                return debt_price;
            }

            public void setDebt_price(String debt_price) {
                this.debt_price = debt_price;
            }

            public String getDebt_date() {
                return debt_date;
            }

            public void setDebt_date(String debt_date) {
                this.debt_date = debt_date;
            }

            public String getImage_list() {
                return image_list;
            }

            public void setImage_list(String image_list) {
                this.image_list = image_list;
            }
        }
    }
}
