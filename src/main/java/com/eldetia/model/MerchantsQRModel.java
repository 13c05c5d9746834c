package com.eldetia.model;

/**
 * 收款二维码
 */
public class MerchantsQRModel {
    private String code_url;

    public String getCode_url() {
        return code_url;
    }
}
