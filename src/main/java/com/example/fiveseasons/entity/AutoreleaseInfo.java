package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /chatapi/user/getAutorelease: the post (adver) and its three daily release times
 * (list; "0" marks an unset slot).
 */
public class AutoreleaseInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private AdverBean adver;
        private List<ListBean> list;

        public AdverBean getAdver() {
            return adver;
        }

        public void setAdver(AdverBean adver) {
            this.adver = adver;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The post, in the same form as a row of OnePublishInfo.
         */
        public static class AdverBean extends OnePublishInfo.ResultBean.DataBean {
        }

        public static class ListBean {

            private String release_time;

            public String getRelease_time() {
                return release_time;
            }

            public void setRelease_time(String release_time) {
                this.release_time = release_time;
            }
        }
    }
}
