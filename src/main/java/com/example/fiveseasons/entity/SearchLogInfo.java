package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of the search log: the past search terms.
 */
public class SearchLogInfo {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
