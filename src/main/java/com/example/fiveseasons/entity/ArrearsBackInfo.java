/*
 * Holds the parsed repayment answer: result wraps one ResultBean carrying the repayment id as a
 * String, null until set.
 */
package com.example.fiveseasons.entity;

/**
 * Answer of v1.debt/repayment: the id of the repayment made.
 */
public class ArrearsBackInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
