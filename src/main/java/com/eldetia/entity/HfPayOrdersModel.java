package com.eldetia.entity;

public class HfPayOrdersModel {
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
            private String NeedSms;

            public String getId() {
                return Id;
            }

            public String getNeedSms() {
                return NeedSms;
            }
        }
    }
}
