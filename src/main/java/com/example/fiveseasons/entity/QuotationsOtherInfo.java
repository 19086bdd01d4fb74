/*
 * Four String fields for one order (goods name, receipt image, goods image and a time), each
 * stored and returned unchanged.
 */
package com.example.fiveseasons.entity;

/**
 * One purchase order of a market report (an entry of the report's dlinform JSON array).
 */
public class QuotationsOtherInfo {

    private String goodname;
    private String receiptimg;
    private String goodimg;
    /**
     * The time is kept as text; no parsing or time-zone handling happens here.
     */
    private String dlinformtime;

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getReceiptimg() {
        return receiptimg;
    }

    public void setReceiptimg(String receiptimg) {
        this.receiptimg = receiptimg;
    }

    public String getGoodimg() {
        return goodimg;
    }

    public void setGoodimg(String goodimg) {
        this.goodimg = goodimg;
    }

    public String getDlinformtime() {
        return dlinformtime;
    }

    public void setDlinformtime(String dlinformtime) {
        this.dlinformtime = dlinformtime;
    }
}
