/*
 * Holds a grouped goods list as plain beans: result holds groups, each a goodname with its
 * Datano2Bean items, filled through the setters by a name-mapping JSON parser, so renaming a field
 * or an accessor unbinds its key.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;
import java.io.Serializable;

/**
 * Answer of /v1/goodlist without a key: the goods grouped by kind.
 */
public class GoodListInfo {

    /**
     * Null, not empty, when the answer has no result key.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String goodname;
        private List<Datano2Bean> datano2;

        public String getGoodname() {
            return goodname;
        }

        public void setGoodname(String goodname) {
            this.goodname = goodname;
        }

        public List<Datano2Bean> getDatano2() {
            return datano2;
        }

        public void setDatano2(List<Datano2Bean> datano2) {
            this.datano2 = datano2;
        }

        /**
         * Serializable, so single items can be put in an Intent or Bundle; the enclosing
         * ResultBean and GoodListInfo are not, so pass items, not whole groups.
         */
        public static class Datano2Bean implements Serializable {
            private int id;
            private String goodname;
            /**
             * Primitive, so it reads false whenever the answer omits it.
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
}
