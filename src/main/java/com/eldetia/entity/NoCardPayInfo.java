package com.eldetia.entity;

public class NoCardPayInfo {
    private String CODE;
    private String MESSAGE;
    private String OrderNo;

    public String getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getOrderNo() {
        return OrderNo;
    }
}
