/*
 * Read-only holder for a reply with a numeric Code and a Data object carrying an Id, an API key
 * and a secret key. It has getters and no setters.
 */
package com.eldetia.model;

/**
 * 百度OCR密钥
 */
public class BaiduKeyModel {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Id;
        private String APIKey;
        private String SecretKey;

        public String getId() {
            return Id;
        }

        public String getAPIKey() {
            return APIKey;
        }

        public String getSecretKey() {
            return SecretKey;
        }
    }
}
