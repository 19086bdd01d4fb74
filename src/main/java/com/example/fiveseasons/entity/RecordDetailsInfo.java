/*
 * Nests a ResultBean holding the customer as a ShopUserBean and a list of ListBean debts. Each
 * debt row carries its id, date, amount, remark, creation time, an invalid marker and an
 * image-list String. The customer bean carries ids, names, phone and avatar. Nothing here groups,
 * filters or sums the rows.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/detail2: a customer's debts of one day.
 */
public class RecordDetailsInfo {
    /**
     * Null until setResult runs, so both the customer and the rows are unreachable until then.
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
         * Given once for the whole list, so the debt rows carry no customer fields of their own.
         */
        private ShopUserBean shopUser;
        /**
         * Null until set; iterating it while null throws NullPointerException.
         */
        private List<ListBean> list;

        public ShopUserBean getShopUser() {
            return shopUser;
        }

        public void setShopUser(ShopUserBean shopUser) {
            this.shopUser = shopUser;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Customer header in which id and user_id are both ints, unlike
         * RecordUserInfo.ResultBean.UserBean, where user_id is a String.
         */
        public static class ShopUserBean {
            private int id;
            /**
             * Kept as an int, so it reads 0 when never set.
             */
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

        /**
         * One debt row. It has no repayment_time or user fields, unlike
         * RecordDetailInfo.ResultBean.
         */
        public static class ListBean {
            private int id;
            /**
             * Date as text. Rows keep the order in which they were set, with no check that all of
             * them share one day.
             */
            private String debt_date;
            private String debt_price;
            private String remark;
            private String create_time;
            /**
             * An object, null when absent.
             */
            private StatusBean invalid;
            /**
             * A single String, not split into separate images here.
             */
            private String image_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDebt_date() {
                return debt_date;
            }

            public void setDebt_date(String debt_date) {
                this.debt_date = debt_date;
            }

            public String getDebt_price() {
                return debt_price;
            }

            public void setDebt_price(String debt_price) {
                this.debt_price = debt_price;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public StatusBean getInvalid() {
                return invalid;
            }

            public void setInvalid(StatusBean invalid) {
                this.invalid = invalid;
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
