/*
 * Wraps a page of bills as result.data, a list of flat rows of ids, text fields and one int field,
 * with no logic beyond getters and setters. A caller reads getResult(), then getData(), then each
 * row. Both steps return null when never set, so each needs a check before iterating.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/deliverlist: one page of car bills.
 */
public class DeliverListInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null rather than empty when unset, so an empty page and a missing list are different
         * cases for the caller.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Inside this file, this nested DataBean hides com.example.fiveseasons.entity.DataBean, so
         * the envelope class must be written with its full name here.
         */
        public static class DataBean {
            private int id;
            private String owners;
            /**
             * Kept as text; no date parsing or time-zone handling happens in this class.
             */
            private String delivertime;
            private String goods;
            private String licensepl;
            private String trainnum;
            /**
             * An int, not a boolean; it reads 0 until set and accepts any value.
             */
            private int issales;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOwners() {
                return owners;
            }

            public void setOwners(String owners) {
                this.owners = owners;
            }

            public String getDelivertime() {
                return delivertime;
            }

            public void setDelivertime(String delivertime) {
                this.delivertime = delivertime;
            }

            public String getGoods() {
                return goods;
            }

            public void setGoods(String goods) {
                this.goods = goods;
            }

            public String getLicensepl() {
                return licensepl;
            }

            public void setLicensepl(String licensepl) {
                this.licensepl = licensepl;
            }

            public String getTrainnum() {
                return trainnum;
            }

            public void setTrainnum(String trainnum) {
                this.trainnum = trainnum;
            }

            public int getIssales() {
                return issales;
            }

            public void setIssales(int issales) {
                this.issales = issales;
            }
        }
    }
}
