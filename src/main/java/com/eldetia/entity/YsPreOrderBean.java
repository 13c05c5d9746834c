package com.eldetia.entity;

public class YsPreOrderBean {
    private int Code;
    private String Msg;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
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
            private String OrderNo;
            private String NeedSms;
            private String TradeType;

            public String getId() {
                return Id;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public String getNeedSms() {
                return NeedSms;
            }

            public String getTradeType() {
                return TradeType;
            }
        }
    }
}
