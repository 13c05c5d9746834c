/*
 * Holds a payment-confirmation reply with a numeric Code and a DealMsg string nested under
 * Data.m_values. Data or m_values is null if not set, so callers check both before reading
 * DealMsg.
 */
package com.eldetia.model;

/**
 * 确认支付返回
 */
public class ConfirmPayModel {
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
            private String DealMsg;

            public String getDealMsg() {
                return DealMsg;
            }
        }
    }
}
