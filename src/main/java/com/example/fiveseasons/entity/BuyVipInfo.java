/*
 * Holds the pay-order answer as three nested plain objects. A caller reaches it as
 * getResult().getWxConfig(), then reads one getter per field of the pay request. No method does
 * more than store and return a field, so nothing is checked, parsed or signed here.
 */
package com.example.fiveseasons.entity;

/**
 * Answer of /chatapi/user/buyVip: the order's signed WeChat Pay request (wxConfig), passed unchanged to PayReq.
 */
public class BuyVipInfo {

    /**
     * Null until set; a caller that chains getResult().getWxConfig() gets a NullPointerException
     * when the answer lacked this part.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private WxConfigBean wxConfig;

        public WxConfigBean getWxConfig() {
            return wxConfig;
        }

        public void setWxConfig(WxConfigBean wxConfig) {
            this.wxConfig = wxConfig;
        }

        /**
         * Every field, timestamp included, is a String, so values pass through without numeric
         * parsing or formatting.
         */
        public static class WxConfigBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * Named pkg because package is a reserved word in Java and cannot name a field.
             */
            private String pkg;
            private String noncestr;
            private String timestamp;
            /**
             * Kept as received; nothing here recomputes it or compares it against the other
             * fields.
             */
            private String sign;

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

            public String getPkg() {
                return pkg;
            }

            public void setPkg(String pkg) {
                this.pkg = pkg;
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

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

        }

    }
}
