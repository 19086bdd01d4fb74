/*
 * Holds one goods line for a sales document as six strings: name, specification, quantity, unit,
 * retail price and total, with no parsing or checks.
 */
package com.example.fiveseasons.entity;

/**
 * 保存销售单点击保存商品信息
 */
public class SaveSaleinInfo {
    /**
     * 商品名称
     */
    private String goodname ;
    /**
     * 规格
     */
    private String gooddesc;
    /**
     * 数量
     */
    private String goodnum ;
    /**
     * Free text like the other fields; empty or null values are kept as given.
     */
    private String goodunit;
    /**
     * 零售价
     */
    private String goodprice ;
    /**
     * 合计
     */
    private String goodtotal;

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getGooddesc() {
        return gooddesc;
    }

    public void setGooddesc(String gooddesc) {
        this.gooddesc = gooddesc;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public String getGoodunit() {
        return goodunit;
    }

    public void setGoodunit(String goodunit) {
        this.goodunit = goodunit;
    }

    public String getGoodprice() {
        return goodprice;
    }

    public void setGoodprice(String goodprice) {
        this.goodprice = goodprice;
    }

    /**
     * Returned as stored and never computed from goodnum and goodprice, so setting quantity "2"
     * and price "3.5" leaves the total at whatever was set, not "7".
     */
    public String getGoodtotal() {
        return goodtotal;
    }

    public void setGoodtotal(String goodtotal) {
        this.goodtotal = goodtotal;
    }
}
