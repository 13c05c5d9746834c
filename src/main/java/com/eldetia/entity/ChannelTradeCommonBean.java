/*
 * Read-only response model: an int Code and a Data object wrapping a single m_values record, not a
 * list, with Id, CId, NeedSms and ChannelType strings.
 */
package com.eldetia.entity;

public class ChannelTradeCommonBean {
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
            private String CId;
            /**
             * NeedSms is held as a string, so callers must compare its text rather than read a
             * boolean.
             */
            private String NeedSms;
            private String ChannelType;

            public String getId() {
                return Id;
            }

            public String getCId() {
                return CId;
            }

            public String getNeedSms() {
                return NeedSms;
            }

            public String getChannelType() {
                return ChannelType;
            }
        }
    }
}
