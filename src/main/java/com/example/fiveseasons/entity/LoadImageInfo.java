package com.example.fiveseasons.entity;

/**
 * One image of an upload batch: the local path (imgaeStr) and, once uploaded, its URL (urlStr).
 */
public class LoadImageInfo {

    private String imgaeStr;
    private String urlStr;

    public String getImgaeStr() {
        return imgaeStr;
    }

    public void setImgaeStr(String imgaeStr) {
        this.imgaeStr = imgaeStr;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public void setUrlStr(String urlStr) {
        this.urlStr = urlStr;
    }
}
