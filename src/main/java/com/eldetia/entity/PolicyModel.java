package com.eldetia.entity;

import java.io.Serializable;
import java.util.List;

public class PolicyModel {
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

        public static class $valuesBean implements Serializable {
            private String Name;
            private String BankCard;
            private String PolicyNo;
            private String PolicyState;
            private String PolicyInfo;
            private double PolicyMoney;
            private double PolicylPrice;
            private String StartTime;
            private String EndTime;

            public String getName() {
                return Name;
            }

            public String getBankCard() {
                return BankCard;
            }

            public String getPolicyNo() {
                return PolicyNo;
            }

            public String getPolicyState() {
                return PolicyState;
            }

            public String getPolicyInfo() {
                return PolicyInfo;
            }

            public double getPolicyMoney() {
                return PolicyMoney;
            }

            public double getPolicylPrice() {
                return PolicylPrice;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }
        }
    }
}
