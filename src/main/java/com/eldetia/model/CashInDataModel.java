/*
 * Read-only reply holder with a success flag, a message and a list of channels. Each channel has
 * an id, a name, a numeric charge rate and a single-amount limit.
 */
package com.eldetia.model;

import java.util.List;

/**
 * 可用提现通道
 */
public class CashInDataModel {
    private boolean Success;
    private String Message;
    private List<DataBean> Data;

    public boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String ChannelId;
        private String ChannelName;
        /**
         * ChargeRate is a double, while SingleAmountLimit below is a String, so the limit needs
         * parsing before any arithmetic.
         */
        private double ChargeRate;
        private String SingleAmountLimit;

        public String getChannelId() {
            return ChannelId;
        }

        public String getChannelName() {
            return ChannelName;
        }

        public double getChargeRate() {
            return ChargeRate;
        }

        public String getSingleAmountLimit() {
            return SingleAmountLimit;
        }
    }
}
