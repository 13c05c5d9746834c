package com.eldetia.entity;

public class GradeAreaModel {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String AreaName;

        public String getAreaName() {
            return AreaName;
        }
    }
}
