/*
 * Response model whose Data is a plain String rather than a nested object.
 */
package com.eldetia.entity;

public class CardLoanApplyInfo {
    private int Code;
    private String Data;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }
}
