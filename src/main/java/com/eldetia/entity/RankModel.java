package com.eldetia.entity;

import java.util.List;

public class RankModel {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<$valuesBean> $values;

        public List<$valuesBean> get$values() {
            return $values;
        }

        public static class $valuesBean {
            private String UserName;
            private String Name;
            private String HeadUrl;
            private double Total;

            public String getUserName() {
                return UserName;
            }

            public String getName() {
                return Name;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public double getTotal() {
                return Total;
            }
        }
    }
}
