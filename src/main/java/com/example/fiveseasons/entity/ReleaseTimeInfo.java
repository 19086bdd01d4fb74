package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/autolist: the times (uptime, seconds) at which a post was released automatically.
 */
public class ReleaseTimeInfo {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String uptime;

        public String getUptime() {
            return uptime;
        }

        public void setUptime(String uptime) {
            this.uptime = uptime;
        }

    }
}
