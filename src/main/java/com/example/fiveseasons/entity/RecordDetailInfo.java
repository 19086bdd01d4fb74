/*
 * Wraps one ResultBean describing a single debt. It holds who the debt belongs to (ids, name,
 * phone, avatar), its date and amount, when it was created and repaid, a remark, an image list and
 * an invalid marker. All fields are plain stored values. Dates, amounts and the image list stay
 * Strings, so screens parse or split them themselves.
 */
package com.example.fiveseasons.entity;

/**
 * Answer of v1.debt/detail: one debt; debt_price is what is still owed.
 */
public class RecordDetailInfo {
    /**
     * Null until set; every detail read goes through it, so check it first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        /**
         * A String, while user_id below is an int, so the two ids need conversion before they are
         * compared.
         */
        private String link_user_id;
        private int user_id;
        private String user_name;
        private String user_phone;
        private String user_headimg;
        private String debt_date;
        /**
         * Stored as text; nothing here parses it or checks it against repayments.
         */
        private String debt_price;
        private String create_time;
        private String remark;
        /**
         * One String, not a list; this class does not split it into separate images.
         */
        private String image_list;
        /**
         * Text that stays null when never set, with no date parsing here.
         */
        private String repayment_time;
        /**
         * An object, null when not set, rather than a plain int flag.
         */
        private StatusBean invalid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLink_user_id() {
            return link_user_id;
        }

        public void setLink_user_id(String link_user_id) {
            this.link_user_id = link_user_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        public String getDebt_date() {
            return debt_date;
        }

        public void setDebt_date(String debt_date) {
            this.debt_date = debt_date;
        }

        public String getDebt_price() {
            return debt_price;
        }

        public void setDebt_price(String debt_price) {
            this.debt_price = debt_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getImage_list() {
            return image_list;
        }

        public void setImage_list(String image_list) {
            this.image_list = image_list;
        }

        public String getRepayment_time() {
            return repayment_time;
        }

        public void setRepayment_time(String repayment_time) {
            this.repayment_time = repayment_time;
        }

        public StatusBean getInvalid() {
            return invalid;
        }

        public void setInvalid(StatusBean invalid) {
            this.invalid = invalid;
        }
    }
}
