package com.eldetia.entity;

import java.util.List;

public class PositTotalInfo {
    private String CODE;
    private List<PositTotalBean> Data;

    public String getCODE() {
        return CODE;
    }

    public List<PositTotalBean> getData() {
        return Data;
    }

    public static class PositTotalBean {
        private String CreateTime;
        private double Total;
        private String BankCard;
        private String RealName;
        private String Isok;

        public String getCreateTime() {
            return CreateTime;
        }

        public double getTotal() {
            return Total;
        }

        public String getBankCard() {
            return BankCard;
        }

        public String getRealName() {
            return RealName;
        }

        public String getIsok() {
            return Isok;
        }
    }
}
