/*
 * Holds a result with an error code and message wrapping a ResultBean. The ResultBean pairs an
 * isstaff value with a StaffinfoBean, an isdata value with a DataBean, and also holds a months
 * string. Each indicator and the object beside it are set independently, and nothing here keeps
 * isstaff in step with staffinfo or isdata with data. Each nested object must therefore be
 * null-checked on its own.
 */
package com.example.fiveseasons.entity;

public class QuotationsInfo {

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
        /**
         * Boxed, so it is null when unset, and unboxing it in a numeric comparison then throws
         * NullPointerException.
         */
        private Integer isstaff;
        private StaffinfoBean staffinfo;
        private Integer isdata;
        private DataBean data;
        /**
         * Text rather than a numeric type, so any arithmetic on it needs parsing first.
         */
        private String months;

        public String getMonths() {
            return months;
        }

        public void setMonths(String months) {
            this.months = months;
        }

        public Integer getIsstaff() {
            return isstaff;
        }

        public void setIsstaff(Integer isstaff) {
            this.isstaff = isstaff;
        }

        public StaffinfoBean getStaffinfo() {
            return staffinfo;
        }

        public void setStaffinfo(StaffinfoBean staffinfo) {
            this.staffinfo = staffinfo;
        }

        public Integer getIsdata() {
            return isdata;
        }

        public void setIsdata(Integer isdata) {
            this.isdata = isdata;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class StaffinfoBean {
            /**
             * String here while most id fields in these classes are Integer; String.equals against
             * an Integer is always false, so comparison needs a conversion.
             */
            private String id;
            private String staffheadimg;
            private String markename;
            private String staffname;
            private String mobilies;

            public String getMobilies() {
                return mobilies;
            }

            public void setMobilies(String mobilies) {
                this.mobilies = mobilies;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStaffheadimg() {
                return staffheadimg;
            }

            public void setStaffheadimg(String staffheadimg) {
                this.staffheadimg = staffheadimg;
            }

            public String getMarkename() {
                return markename;
            }

            public void setMarkename(String markename) {
                this.markename = markename;
            }

            public String getStaffname() {
                return staffname;
            }

            public void setStaffname(String staffname) {
                this.staffname = staffname;
            }
        }

        public static class DataBean {
            private String dlinform;
            /**
             * Kept as text; this class enforces no format on it.
             */
            private String dlinformtime;

            public String getDlinform() {
                return dlinform;
            }

            public void setDlinform(String dlinform) {
                this.dlinform = dlinform;
            }

            public String getDlinformtime() {
                return dlinformtime;
            }

            public void setDlinformtime(String dlinformtime) {
                this.dlinformtime = dlinformtime;
            }
        }
    }
}
