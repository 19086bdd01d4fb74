package com.example.fiveseasons.entity;

/**
 * One row of the goods list that ContentApi.orderAdd sends; no screen builds one yet.
 */
public class OrderAddInfo {
}
