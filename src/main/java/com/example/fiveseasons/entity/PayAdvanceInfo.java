/*
 * Wraps a list of prepayment rows. Each row has an id, a receive date, an amount and a used marker
 * held as an object. All values are plain stored fields with no checks or conversions.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Prepayments of a customer in the older list form (PayAdvanceListActivity).
 */
public class PayAdvanceInfo {
    /**
     * Null until setResult is called, so code that iterates it must test for null first.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private String receive_date;
        /**
         * The amount is a String, so any sum has to parse it; nothing here checks that it is
         * numeric.
         */
        private String total_price;
        /**
         * Unlike the int is_used of PayAdvanceNewInfo.UserListBean, this one is a StatusBean
         * object, left null when not set.
         */
        private StatusBean is_used;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public void setReceive_date(String receive_date) {
            this.receive_date = receive_date;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public StatusBean getIs_used() {
            return is_used;
        }

        public void setIs_used(StatusBean is_used) {
            this.is_used = is_used;
        }
    }
}
