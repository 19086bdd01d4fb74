package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /chatapi/markes/getTempl: up to two ready-made texts for the owner's post.
 */
public class TemplInfo {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String texcontent;

        public String getTexcontent() {
            return texcontent;
        }

        public void setTexcontent(String texcontent) {
            this.texcontent = texcontent;
        }

    }
}
