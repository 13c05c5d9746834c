package com.eldetia.entity;

public class WalletInfo {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private double SurplusMoney;
        private double FreezeMoney;
        private double AccumulatedEarnings;
        private double YesterDayEarnings;
        private double PromotionOfEarnings;
        private double TransactionDetail;

        public double getSurplusMoney() {
            return SurplusMoney;
        }

        public double getFreezeMoney() {
            return FreezeMoney;
        }

        public double getAccumulatedEarnings() {
            return AccumulatedEarnings;
        }

        public double getYesterDayEarnings() {
            return YesterDayEarnings;
        }

        public double getPromotionOfEarnings() {
            return PromotionOfEarnings;
        }

        public double getTransactionDetail() {
            return TransactionDetail;
        }
    }
}
