/*
 * Reply holder whose Data is a plain string, read through getData.
 */
package com.eldetia.model;

/**
 * 通用返回, Data为字符串
 */
public class CashInModel {
    private String Data;

    public String getData() {
        return Data;
    }
}
