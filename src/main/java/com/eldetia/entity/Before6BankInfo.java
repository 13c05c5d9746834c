/*
 * Read-only response model: an int Code and a single Data object, not a list, holding BankName and
 * CardType strings.
 */
package com.eldetia.entity;

public class Before6BankInfo {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String BankName;
        private String CardType;

        public String getBankName() {
            return BankName;
        }

        public String getCardType() {
            return CardType;
        }
    }
}
