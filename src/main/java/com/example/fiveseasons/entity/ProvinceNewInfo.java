/*
 * Holds a list of ResultBean rows. Each row is a province with an id, a name, two int counts and a
 * select flag. The counts and the flag are primitives, so they read 0 and false until set.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/provincelist: the provinces with their merchant counts per market type.
 */
public class ProvinceNewInfo {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        private String province;
        /**
         * usernum1 and usernum2 are two counts kept apart; nothing here adds them.
         */
        private int usernum1;
        private int usernum2;
        /**
         * A mutable flag on the row object itself, so flipping it through one reference changes
         * what every holder of that row sees.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getUsernum1() {
            return usernum1;
        }

        public void setUsernum1(int usernum1) {
            this.usernum1 = usernum1;
        }

        public int getUsernum2() {
            return usernum2;
        }

        public void setUsernum2(int usernum2) {
            this.usernum2 = usernum2;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
