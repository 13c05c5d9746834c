package com.eldetia.entity;

import java.util.List;

public class QueryChannelInfo {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<String> $values;

        public List<String> get$values() {
            return $values;
        }
    }
}
