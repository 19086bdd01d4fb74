package com.example.fiveseasons.entity;

/**
 * Answer of /chatapi/user/addAdver: the id of the VIP post just created.
 */
public class AddAdverInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String adid;

        public String getAdid() {
            return adid;
        }

        public void setAdid(String adid) {
            this.adid = adid;
        }

    }
}
