/*
 * Nests a ResultBean with the customer's current balance and a list of ListBean entries. Each
 * entry carries its kind as a StatusBean, its amount, its creation time, a balance of its own, a
 * delete flag and a linked order id. Values are stored as set, with no sorting, totals or checks.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/advanceList: a customer's prepayment entries (1 top-up, 2 used by a repayment).
 */
public class PayAdvanceUserInfo {
    /**
     * Null until set, so check it before reading the balance or the entries.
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
         * Balance as a String; it is not recomputed from the list entries.
         */
        private String total_balance;
        private List<ListBean> list;

        public String getTotal_balance() {
            return total_balance;
        }

        public void setTotal_balance(String total_balance) {
            this.total_balance = total_balance;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int id;
            private StatusBean type;
            private String total_price;
            private String create_time;
            /**
             * Each entry keeps its own balance String beside the top-level total_balance, and the
             * two are not reconciled here.
             */
            private String total_balance;
            /**
             * An int flag that is 0 when never set; this class does not decide which values allow
             * deleting.
             */
            private int canDelete;
            /**
             * An int, so it reads 0 when never set, and 0 cannot be told apart from a missing
             * order id.
             */
            private int order_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getTotal_balance() {
                return total_balance;
            }

            public void setTotal_balance(String total_balance) {
                this.total_balance = total_balance;
            }

            public int getCanDelete() {
                return canDelete;
            }

            public void setCanDelete(int canDelete) {
                this.canDelete = canDelete;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }
        }
    }
}
