package com.eldetia.entity;

public class VerifiyCodeInfo {
    private int Code;
    private String Data;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }
}
