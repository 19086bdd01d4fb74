package com.example.fiveseasons.entity;

/**
 * A coded state as the debt endpoints send it: value (0, 1, 2 ...) and its label text.
 */
public class StatusBean {
    private int value;
    private String text;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
