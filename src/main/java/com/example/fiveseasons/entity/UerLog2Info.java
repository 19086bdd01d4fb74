/*
 * Holds one day's repayment reply as plain nested beans: UerLog2Info wraps a ResultBean that pairs
 * the customer (ShopUserBean) with two totals and a list of DebtBean rows. None of the classes
 * compute anything, and the totals are not derived from the rows here, so nothing in this code
 * makes them agree. Getters return the stored objects themselves.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/userLog2: a customer's repayments of one day and the debts they paid.
 */
public class UerLog2Info {
    /**
     * Null until set, as are shopUser and debt inside it; check each level before reading deeper.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private ShopUserBean shopUser;
        /**
         * Both totals are text as received, so comparing or summing them needs parsing first;
         * nothing here ties them to each other or to the debt rows.
         */
        private String total_repayment_price;
        private String real_repayment_price;
        private List<DebtBean> debt;

        public ShopUserBean getShopUser() {
            return shopUser;
        }

        public void setShopUser(ShopUserBean shopUser) {
            this.shopUser = shopUser;
        }

        public String getTotal_repayment_price() {
            return total_repayment_price;
        }

        public void setTotal_repayment_price(String total_repayment_price) {
            this.total_repayment_price = total_repayment_price;
        }

        public String getReal_repayment_price() {
            return real_repayment_price;
        }

        public void setReal_repayment_price(String real_repayment_price) {
            this.real_repayment_price = real_repayment_price;
        }

        public List<DebtBean> getDebt() {
            return debt;
        }

        public void setDebt(List<DebtBean> debt) {
            this.debt = debt;
        }

        public static class ShopUserBean {
            /**
             * id and user_id are separate ints, and both read 0 when absent, so 0 cannot tell a
             * missing value from a real zero.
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

        public static class DebtBean {
            /**
             * Amount and date of one paid debt stay as text; nothing here parses them.
             */
            private String debt_price;
            private String debt_date;
            /**
             * One string holds all images of the row; any splitting into single entries is left to
             * the caller.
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
