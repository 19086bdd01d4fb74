/*
 * Nests a ResultBean with the customer as a UserBean, two amount Strings (total_price and advance)
 * and a ListBean wrapping the debt rows as DataBean entries. Each row carries its id, date and
 * amount, a deal status and an invalid marker (both StatusBean objects), and a select flag.
 * Amounts stay text and no total is computed from the rows. The top figure and the row amounts are
 * therefore independent values.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/userList: a customer, what they owe, their prepayment and their debts.
 */
public class RecordUserInfo {
    /**
     * Null until set, so check it before reaching the customer, the amounts or the rows.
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
         * Text, not recomputed from the rows below.
         */
        private String total_price;
        /**
         * Prepayment amount as a String, separate from total_price.
         */
        private String advance;
        /**
         * A ListBean object, not a list. The rows sit one level down in its data field, so reach
         * them through getList().getData() with a null check at each step.
         */
        private ListBean list;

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

        public String getAdvance() {
            return advance;
        }

        public void setAdvance(String advance) {
            this.advance = advance;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class UserBean {
            private int id;
            /**
             * A String here, while id is an int, so the two cannot be compared without conversion.
             */
            private String user_id;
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

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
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
         * Wrapper whose only field is data; it adds no paging or count fields of its own.
         */
        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * One debt row; id is an int that reads 0 when never set, and date and amount stay
             * Strings.
             */
            public static class DataBean {
                private int id;
                private String debt_date;
                private String debt_price;
                /**
                 * Two separate status objects, each null when absent; this class does not combine
                 * them.
                 */
                private StatusBean deal_status;
                private StatusBean invalid;
                /**
                 * A boolean that starts false. It lives on the row object, so setting it changes
                 * the shared row instance seen by every holder of the reference.
                 */
                private boolean select;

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

                public StatusBean getDeal_status() {
                    return deal_status;
                }

                public void setDeal_status(StatusBean deal_status) {
                    this.deal_status = deal_status;
                }

                public StatusBean getInvalid() {
                    return invalid;
                }

                public void setInvalid(StatusBean invalid) {
                    this.invalid = invalid;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
