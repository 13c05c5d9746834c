package com.eldetia.entity;

import java.util.List;

public class TradingByTypeBInfo extends BaseInfo {
    private List<TradingByTypeBBean> DATA;

    public List<TradingByTypeBBean> getDATA() {
        return DATA;
    }

    public static class TradingByTypeBBean {
        private String Uid;
        private String OrderNo;
        private String Carnum;
        private String CreateTime;
        private String TradeAmt;
        private String Esign;

        public String getUid() {
            return Uid;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getCarnum() {
            return Carnum;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getTradeAmt() {
            return TradeAmt;
        }

        public String getEsign() {
            return Esign;
        }
    }
}
