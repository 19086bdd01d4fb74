package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/ownetrainnum: the owners, or one owner's train numbers, open for a sale bill.
 */
public class OwnetrainnumInfo {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
