/*
 * Read-only response model: an int Code and a Data object whose $values list holds entries with a
 * bank code, a bank name, a logo URL and a Url value.
 */
package com.eldetia.entity;

import java.util.List;

public class BankCardUrlModel {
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
            private String BankCode;
            private String BankName;
            private String LogoUrl;
            /**
             * Declared as Object, so whatever type the payload holds is kept, and callers must
             * check its runtime type before using it.
             */
            private Object Url;

            public String getBankCode() {
                return BankCode;
            }

            public String getBankName() {
                return BankName;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public Object getUrl() {
                return Url;
            }
        }
    }
}
