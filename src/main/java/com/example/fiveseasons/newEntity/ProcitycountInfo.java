/*
 * Holds an area list with error and msg; one ResultBean type serves all three levels, so a reader
 * picks province, city or district by the level it asked for.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

/**
 * The answer of procitycount: the provinces, a province's cities or a city's districts.
 */
public class ProcitycountInfo {

    private int error;
    private String msg;
    /**
     * Null, not empty, when the answer has no result key.
     */
    private List<ResultBean> result;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** One area; only the name of its own level is filled. */
    public static class ResultBean {

        /**
         * The id of the area at its own level, 0 when absent; the unfilled name fields stay null,
         * so reading the wrong level gives null, not an empty string.
         */
        private int id;
        private String province;
        private String city;
        private String district;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

    }

}
