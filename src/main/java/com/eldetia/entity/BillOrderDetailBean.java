/*
 * Read-only response model: an int Code and one Data record with Id, BorrowType and CreateTime as
 * strings, BorrowTotal and AlreadyMoney as doubles, and HKDay as an int.
 */
package com.eldetia.entity;

public class BillOrderDetailBean {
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
        private String BorrowType;
        private String CreateTime;
        /**
         * Absent numeric fields read as 0 rather than null, so a missing value cannot be told
         * apart from zero.
         */
        private double BorrowTotal;
        private double AlreadyMoney;
        private int HKDay;

        public String getId() {
            return Id;
        }

        public String getBorrowType() {
            return BorrowType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public double getBorrowTotal() {
            return BorrowTotal;
        }

        public double getAlreadyMoney() {
            return AlreadyMoney;
        }

        public int getHKDay() {
            return HKDay;
        }
    }
}
