/*
 * Collects the header fields of a printout (customer nickname and phone, shop name, dkNum, order
 * number, creation time), a list of GoodsBean lines, three message fields and a remark. Every
 * field is a String or a list, set by a setter and returned unchanged. Whatever fills it must
 * therefore supply text that is already formatted.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * What a printed sale receipt or picking list shows.
 */
public class PrintInfo {
    private String nickname;
    private String phone;
    private String shopName;
    private String dkNum;
    private String order_sn;
    private String create_time;
    /**
     * Null until setGoods runs; iterating it while null throws NullPointerException.
     */
    private List<GoodsBean> goods;
    /**
     * Three separate message fields rather than a list, so each must be set and read through its
     * own accessor.
     */
    private String message1;
    private String message2;
    private String message3;
    /**
     * Remark stays null unless set; nothing here substitutes a default.
     */
    private String remark;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDkNum() {
        return dkNum;
    }

    public void setDkNum(String dkNum) {
        this.dkNum = dkNum;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public String getMessage2() {
        return message2;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    public String getMessage3() {
        return message3;
    }

    public void setMessage3(String message3) {
        this.message3 = message3;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * One printed goods line: name, description, quantity and unit, all Strings.
     */
    public static class GoodsBean {
        private String goods_name;
        private String descript;
        /**
         * Quantity is text, not a number, so it prints as given; any arithmetic on it must parse
         * it first.
         */
        private String num;
        private String unit;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
