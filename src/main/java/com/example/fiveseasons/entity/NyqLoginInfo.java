/*
 * Holds a login result: an outer error code and message wrapping a ResultBean with an id, token,
 * signature string and several account fields. One field, comrole, is itself a nested ComroleBean
 * of text and value. Every member is stored and returned unchanged with no validation, so null
 * stays null and strings are neither trimmed nor checked.
 */
package com.example.fiveseasons.entity;

public class NyqLoginInfo {
    private Integer error;
    private String msg;
    private ResultBean result;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private Integer id;
        /**
         * Object here, whereas the same-named field in NewVideoInfo and ShopDetailInfo is String,
         * so callers must check the runtime type before casting.
         */
        private Object wxheadimgurl;
        private Integer comindustry;
        /**
         * A nested text-and-value pair, unlike ShopDetailInfo, which splits the role into an
         * Integer comrole and a String comrolename.
         */
        private ComroleBean comrole;
        private Integer commarke;
        private String token;
        /**
         * Also Object rather than String; String.valueOf(getComname()) yields the text "null" for
         * an unset value instead of throwing.
         */
        private Object comname;
        private String usermobli;
        private Integer isgoog;
        private Integer isordersys;
        /**
         * Text, while the neighbouring is-prefixed fields are Integer, so it cannot be compared
         * numerically without parsing.
         */
        private String ishongb;
        private String userSig;

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Object getWxheadimgurl() {
            return wxheadimgurl;
        }

        public void setWxheadimgurl(Object wxheadimgurl) {
            this.wxheadimgurl = wxheadimgurl;
        }

        public Integer getComindustry() {
            return comindustry;
        }

        public void setComindustry(Integer comindustry) {
            this.comindustry = comindustry;
        }

        public ComroleBean getComrole() {
            return comrole;
        }

        public void setComrole(ComroleBean comrole) {
            this.comrole = comrole;
        }

        public Integer getCommarke() {
            return commarke;
        }

        public void setCommarke(Integer commarke) {
            this.commarke = commarke;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public Object getComname() {
            return comname;
        }

        public void setComname(Object comname) {
            this.comname = comname;
        }

        public Integer getIsgoog() {
            return isgoog;
        }

        public void setIsgoog(Integer isgoog) {
            this.isgoog = isgoog;
        }

        public Integer getIsordersys() {
            return isordersys;
        }

        public void setIsordersys(Integer isordersys) {
            this.isordersys = isordersys;
        }

        public String getIshongb() {
            return ishongb;
        }

        public void setIshongb(String ishongb) {
            this.ishongb = ishongb;
        }

        public String getUsermobli() {
            return usermobli;
        }

        public void setUsermobli(String usermobli) {
            this.usermobli = usermobli;
        }

        /**
         * Pairs a display string with an Integer value that is boxed and reads as null until set.
         */
        public static class ComroleBean {
            private String text;
            private Integer value;

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
