/*
 * Stores the two parts of an uploaded image's address in a nested result, with no method that
 * joins them.
 */
package com.example.fiveseasons.entity;

/**
 * Answer of the shop image upload: the URL is imgurl + imgflie.
 */
public class ImageLoadInfo {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String imgurl;
        /**
         * Nothing here adds a separator between imgurl and this part, so a caller's concatenation
         * gets exactly the two strings.
         */
        private String imgflie;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getImgflie() {
            return imgflie;
        }

        public void setImgflie(String imgflie) {
            this.imgflie = imgflie;
        }
    }
}
