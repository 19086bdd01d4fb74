package com.example.fiveseasons.entity;

/**
 * The envelope of every server answer: error 0 is success, msg the server's message.
 */
public class DataBean {
    private int error;
    private String msg;
    private String result;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
