/*
 * Holds the signature answer as plain mutable fields: an error code and a message at the top, plus
 * a list of ResultBean entries. Nothing is validated or derived here. Each getter returns exactly
 * what its setter last stored. The list is handed back by reference, so changes made through it
 * show in this object.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/aliosssig: one upload signature per requested image. Each entry carries the
 * upload address (host), the key prefix (dir) and the signed policy that AliyunUploadFile posts
 * with the file.
 */
public class OssSignInfo {

    /**
     * Kept as Integer rather than int, so it stays null when never set. Comparing it with == to a
     * number or unboxing it into an int throws NullPointerException in that case.
     */
    private Integer error;
    private String msg;
    /**
     * Null until set. Code that picks an entry by position must check for null and for size, since
     * get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private List<ResultBean> result;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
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

    /**
     * One signed upload grant. Its five String fields each start null and are set independently,
     * so a half-filled entry is possible.
     */
    public static class ResultBean {

        private String accessid;
        private String host;
        private String policy;
        private String signature;
        /**
         * Stored as given; no slash or separator is added when it is joined with a file name.
         */
        private String dir;

        public String getAccessid() {
            return accessid;
        }

        public void setAccessid(String accessid) {
            this.accessid = accessid;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getDir() {
            return dir;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }
    }
}
