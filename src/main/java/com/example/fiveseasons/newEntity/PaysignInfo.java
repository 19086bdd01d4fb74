/*
 * Wraps the signed payment fields returned for one order, all kept as Strings so they reach PayReq
 * exactly as they were signed.
 */
package com.example.fiveseasons.newEntity;

/**
 * Answer of /v1/paysign: the signed WeChat Pay request for one order, passed unchanged to PayReq.
 */
public class PaysignInfo {

    /**
     * Null when the answer has no result, so check it before building the request.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Named packagess and signs here, so the copy into PayReq must map them by hand to the
         * matching PayReq fields.
         */
        private String packagess;
        private String noncestr;
        /**
         * Kept as a String: the signature covers the exact text, so parsing or reformatting this
         * value, or trimming any field, makes the signature fail to verify.
         */
        private String timestamp;
        private String signs;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackagess() {
            return packagess;
        }

        public void setPackagess(String packagess) {
            this.packagess = packagess;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSigns() {
            return signs;
        }

        public void setSigns(String signs) {
            this.signs = signs;
        }

    }
}
