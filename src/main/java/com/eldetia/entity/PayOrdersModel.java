package com.eldetia.entity;

public class PayOrdersModel {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private MValuesBean m_values;

        public MValuesBean getM_values() {
            return m_values;
        }

        public static class MValuesBean {
            private String Id;
            private String OrderId;
            private String NeedSms;
            private String Des;

            public String getId() {
                return Id;
            }

            public String getOrderId() {
                return OrderId;
            }

            public String getNeedSms() {
                return NeedSms;
            }

            public String getDes() {
                return Des;
            }
        }
    }
}
