/*
 * Holds the list of selectable roles with error and msg; each ResultBean is Serializable, so it
 * can be passed between screens.
 */
package com.example.fiveseasons.newEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /v1/userroles: the roles a user can choose. roletype 1 is a producer role, any other
 * value a sales role. selectType is only the screen's selection state.
 */
public class UserRolesInfo {

    /**
     * Boxed, so null when absent; unboxing it then throws NullPointerException.
     */
    private Integer error;
    private String msg;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private Integer id;
        private String rolename;
        /**
         * Boxed: a missing roletype is null, and roletype == 1 then throws on unboxing, while
         * Integer.valueOf(1).equals(roletype) yields false, which is the sales branch.
         */
        private Integer roletype;
        /**
         * Primitive and false by default; it is serialized with the bean, so a role that is passed
         * on keeps its selection.
         */
        private boolean selectType;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getRolename() {
            return rolename;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public Integer getRoletype() {
            return roletype;
        }

        public void setRoletype(Integer roletype) {
            this.roletype = roletype;
        }

        public boolean isSelectType() {
            return selectType;
        }

        public void setSelectType(boolean selectType) {
            this.selectType = selectType;
        }
    }
}
