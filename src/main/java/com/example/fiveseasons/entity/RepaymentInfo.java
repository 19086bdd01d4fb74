/*
 * Nests a ResultBean, then a ListBean, then a list of DataBean rows. Each row is a repayment with
 * an id, a creation time and the amount actually repaid. Reading a row means going through result,
 * list and data in turn, and any level may be null when unset.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.debt/repaymentLog: one page of a customer's repayments.
 */
public class RepaymentInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A ListBean object, not a list; the rows are in its data field.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            /**
             * Holds three fields; no page number or total is kept with the rows.
             */
            public static class DataBean {
                private int id;
                private String create_time;
                /**
                 * Amount as a String, so summing a page requires parsing each value; nothing here
                 * checks the format.
                 */
                private String real_repayment_price;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getReal_repayment_price() {
                    return real_repayment_price;
                }

                public void setReal_repayment_price(String real_repayment_price) {
                    this.real_repayment_price = real_repayment_price;
                }
            }
        }
    }
}
