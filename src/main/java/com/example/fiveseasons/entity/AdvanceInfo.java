/*
 * Holds the parsed prepayment answer: result wraps one ResultBean whose advance is a double, which
 * stays 0.0 unless set.
 */
package com.example.fiveseasons.entity;

/**
 * Answer of v1.debt/getAdvance: a customer's prepayment balance.
 */
public class AdvanceInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private double advance;

        public double getAdvance() {
            return advance;
        }

        public void setAdvance(double advance) {
            this.advance = advance;
        }
    }
}
