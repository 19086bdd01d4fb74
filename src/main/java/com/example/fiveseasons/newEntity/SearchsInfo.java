/*
 * Holds the search history list; each ResultBean is a keyword with a selectType flag.
 */
package com.example.fiveseasons.newEntity;

import java.util.List;

/**
 * Answer of /v1/searchs: the signed-in user's search history.
 */
public class SearchsInfo {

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
        private String keysname;
        /**
         * Primitive, so false when the answer omits it; a screen can set it freely through
         * setSelectType.
         */
        private boolean selectType;

        public String getKeysname() {
            return keysname;
        }

        public void setKeysname(String keysname) {
            this.keysname = keysname;
        }

        public boolean isSelectType() {
            return selectType;
        }

        public void setSelectType(boolean selectType) {
            this.selectType = selectType;
        }
    }
}
