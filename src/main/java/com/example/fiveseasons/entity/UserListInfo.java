/*
 * Holds one page of a contact list as plain beans: UserListInfo wraps a ResultBean whose data list
 * has one DataBean per contact. DataBean has the same six fields as the contact beans of the
 * detail and log replies but is a separate class, so converting between them means copying field
 * by field. Nothing is computed; getters return what the setters stored.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of v1.user/userList: one page of debt contacts.
 */
public class UserListInfo {
    /**
     * Null until set; getData likewise stays null unless setData ran.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Both ids are ints and read 0 when absent.
             */
            private int id;
            private int user_id;
            /**
             * Names and phone are kept as text as received, with no trimming or format check.
             */
            private String real_name;
            private String nickname;
            private String phone;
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
    }
}
