package com.eldetia.entity;

public class CommunityNewsDetailedInfo {
    private String CODE;
    private DataBean Data;

    public String getCODE() {
        return CODE;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Title;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }
    }
}
