/*
 * Holds the parsed debt list answer in three nested levels: result carries total_price and list,
 * list wraps data, and data holds one DataBean per row with ids, name, phone, avatar, amount and
 * creation time. Amounts and times are Strings, so callers must parse them before doing arithmetic
 * or date work.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/lists: today's debts, or the debts summed per customer, and their total.
 */
public class ArrearsInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Total as the server sends it, kept as text; it is not computed from data here.
         */
        private String total_price;
        private ListBean list;

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Rows sit one level below list, inside data, so callers read
             * getResult().getList().getData(); each level is null unless set.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                /**
                 * The row's own id is an int while link_user_id is a String, so the two cannot be
                 * compared without conversion.
                 */
                private int id;
                private String link_user_id;
                private String user_name;
                private String user_phone;
                private String user_headimg;
                /**
                 * Amount kept as text; parse it before any arithmetic.
                 */
                private String debt_price;
                private String create_time;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getLink_user_id() {
                    return link_user_id;
                }

                public void setLink_user_id(String link_user_id) {
                    this.link_user_id = link_user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getUser_phone() {
                    return user_phone;
                }

                public void setUser_phone(String user_phone) {
                    this.user_phone = user_phone;
                }

                public String getUser_headimg() {
                    return user_headimg;
                }

                public void setUser_headimg(String user_headimg) {
                    this.user_headimg = user_headimg;
                }

                public String getDebt_price() {
                    return debt_price;
                }

                public void setDebt_price(String debt_price) {
                    this.debt_price = debt_price;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }
            }
        }
    }
}
