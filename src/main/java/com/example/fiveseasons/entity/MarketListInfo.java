/*
 * Keeps the markets as a list directly under result, each row holding only an id and a name.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/provcitymarke: the markets of one province and city.
 */
public class MarketListInfo {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Boxed Integer, unlike the int id in MarkesListInfo, so it may be null, and unboxing it
         * then throws NullPointerException.
         */
        private Integer id;
        private String marketname;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getMarketname() {
            return marketname;
        }

        public void setMarketname(String marketname) {
            this.marketname = marketname;
        }

    }
}
