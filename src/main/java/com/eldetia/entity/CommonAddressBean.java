package com.eldetia.entity;

import java.util.List;

public class CommonAddressBean {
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
            private String Code;
            private String Name;

            public String getCode() {
                return Code;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
