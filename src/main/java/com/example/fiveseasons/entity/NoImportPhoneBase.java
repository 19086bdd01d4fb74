package com.example.fiveseasons.entity;

/**
 * A phone contact (name, phone) as sent to and returned by the contact import.
 */
public class NoImportPhoneBase {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
