/*
 * Holds a contact-detail reply as plain nested beans: UserDetailInfo wraps a ResultBean that joins
 * one UserBean with a list of RealNameListBean entries, each a name plus its count. No class
 * validates or derives anything. Values go in through the setters and come back unchanged, and the
 * list comes back as the same reference.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.user/linkUserDetail: a contact and the names their debts were recorded under.
 */
public class UserDetailInfo {
    /**
     * Null until set; user and real_name_list inside it also stay null when absent.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private UserBean user;
        /**
         * Nothing here merges repeated names or checks the counts, so the list holds the entries
         * exactly as set.
         */
        private List<RealNameListBean> real_name_list;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<RealNameListBean> getReal_name_list() {
            return real_name_list;
        }

        public void setReal_name_list(List<RealNameListBean> real_name_list) {
            this.real_name_list = real_name_list;
        }

        public static class UserBean {
            private int id;
            /**
             * user_id is kept apart from id, and both default to 0 when absent.
             */
            private int user_id;
            private String real_name;
            private String nickname;
            private String phone;
            /**
             * The image string is passed on as is, with no check on its form.
             */
            private String headimg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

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

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }

        public static class RealNameListBean {
            private String real_name;
            /**
             * An int count per name; a missing value reads 0.
             */
            private int real_name_num;

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public int getReal_name_num() {
                return real_name_num;
            }

            public void setReal_name_num(int real_name_num) {
                this.real_name_num = real_name_num;
            }
        }
    }
}
