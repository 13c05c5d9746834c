package com.eldetia.entity;

import java.util.List;

public class TradingByData {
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
            private String Type;
            private String Phone;
            private String CreateTime;
            private String WState;
            private double Money;
            private double Charge;

            public String getType() {
                return Type;
            }

            public String getPhone() {
                return Phone;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getWState() {
                return WState;
            }

            public double getMoney() {
                return Money;
            }

            public double getCharge() {
                return Charge;
            }
        }
    }
}
