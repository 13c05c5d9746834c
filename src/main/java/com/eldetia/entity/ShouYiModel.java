package com.eldetia.entity;

import java.util.List;

public class ShouYiModel {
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
            private String OUserName;
            private String CreateTime;
            private String TradeType;
            private String ShareType;
            private String ShareState;
            private double Money;
            private double Total;
            private double CTotal;
            private double Rate;

            public String getOUserName() {
                return OUserName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getTradeType() {
                return TradeType;
            }

            public String getShareType() {
                return ShareType;
            }

            public String getShareState() {
                return ShareState;
            }

            public double getMoney() {
                return Money;
            }

            public double getTotal() {
                return Total;
            }

            public double getCTotal() {
                return CTotal;
            }

            public double getRate() {
                return Rate;
            }
        }
    }
}
