/*
 * Models one list reply as nested beans with no behavior: SalelistInfo wraps a ResultBean whose
 * data list holds one DataBean per sale bill. Values are only stored and returned; nothing is
 * checked or converted, and getData returns the stored list itself.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/salelistt: one page of sale bills.
 */
public class SalelistInfo {
    /**
     * Null until set, so calling getResult().getData() on a fresh instance throws
     * NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Only id is numeric; it reads 0 when never set.
             */
            private int id;
            private String owners;
            private String trainnum;
            private String saletime;
            /**
             * The count and the sum are kept as text exactly as received, so any arithmetic or
             * sorting needs the caller to parse them first; compared as strings, "10" sorts before
             * "9".
             */
            private String saletotalnum;
            private String saletotal;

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

            public String getTrainnum() {
                return trainnum;
            }

            public void setTrainnum(String trainnum) {
                this.trainnum = trainnum;
            }

            public String getSaletime() {
                return saletime;
            }

            public void setSaletime(String saletime) {
                this.saletime = saletime;
            }

            public String getSaletotalnum() {
                return saletotalnum;
            }

            public void setSaletotalnum(String saletotalnum) {
                this.saletotalnum = saletotalnum;
            }

            public String getSaletotal() {
                return saletotal;
            }

            public void setSaletotal(String saletotal) {
                this.saletotal = saletotal;
            }
        }
    }
}
