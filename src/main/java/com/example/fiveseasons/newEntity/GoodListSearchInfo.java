/*
 * Holds the flat list of matching goods, each an id, a name and a select flag: the same shape as
 * GoodListInfo's Datano2Bean, but a separate type that is not Serializable.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

/**
 * Answer of /v1/goodlist with a key: the goods whose name matches.
 */
public class GoodListSearchInfo {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private String goodname;
        /**
         * Primitive, so false when the answer omits it; id likewise reads 0.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
