/*
 * Two plain String fields, name and telPhone, each null until its setter runs; no formatting or
 * validation is applied to the number.
 */
package com.example.fiveseasons.entity;

/**
 * A contact read from the phone's address book.
 */
public class PhoneInfo {
    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
