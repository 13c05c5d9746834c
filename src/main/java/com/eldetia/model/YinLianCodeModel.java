/*
 * Holds a card-binding reply: a numeric Code plus Data.m_values, which carries an Id, a NeedSms
 * value and a DealMsg.
 */
package com.eldetia.model;

/**
 * 银联绑卡/确认返回
 */
public class YinLianCodeModel {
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
            /**
             * NeedSms is a String, so callers compare its text rather than test a boolean.
             */
            private String NeedSms;
            private String DealMsg;

            public String getId() {
                return Id;
            }

            public String getNeedSms() {
                return NeedSms;
            }

            public String getDealMsg() {
                return DealMsg;
            }
        }
    }
}
