/*
 * Holds one response as a tree of plain mutable objects. The outer record carries a code, a
 * message, a String token and a DataBean, whose $values list holds per-entry records with amounts,
 * states and times. DataBean carries the list directly, with no wrapping bean and no count field.
 * Getters return the stored fields and setters replace them without checks or copies, so unset
 * fields stay null, 0, 0.0 or false.
 */
package com.eldetia.entity;

import java.util.List;

/**
 * Code and Msg sit beside Data. Data stays null until setData runs, so reading its list needs a
 * null check first.
 */
public class WithdrawalInfo {

    private String $id;
    private int Code;
    private String Msg;
    private DataBean Data;
    /**
     * Token is a String here, so it can be read without a cast. The matching field in
     * VipManagerInfo is Object, so code handling both classes must not assume one type.
     */
    private String Token;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * The parameter is lowercase data, so the bare name Data resolves to the field. Renaming the
     * parameter to Data would make this line assign the parameter to itself and leave the field
     * unchanged.
     */
    public void setData(DataBean data) {
        Data = data;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    /**
     * Holds the record list directly, so records are reached in two steps by
     * getData().get$values().
     */
    public static class DataBean {

        private String $id;
        /**
         * Null until set. An empty list and null differ, so loops over get$values() need a guard.
         */
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        /**
         * Returns the same list object, not a copy, so changes made through it show in this bean.
         */
        public List<$valuesBean> get$values() {
            return $values;
        }

        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * One record per list element. Amounts are doubles, HkDay is an int and most text fields
         * are String, while the fields left as Object accept any value and need a type check
         * before casting.
         */
        public static class $valuesBean {

            private String ShareState;
            /**
             * DayTotal is Object, unlike the double Total below, so it may hold a number, text or
             * null and must be read with a type check.
             */
            private Object DayTotal;
            private String $id;
            private String Id;
            private String OrderId;
            private String UId;
            private String UserName;
            private String Name;
            private String GradeType;
            private String CId;
            private String BankCard;
            private String BankCode;
            private String BCId;
            /**
             * The amounts from Total to Fee are binary doubles, so decimal values are inexact: 0.1
             * + 0.2 yields 0.30000000000000004. Nothing here relates these fields to one another,
             * so a figure such as Total minus Charge must be computed by the caller and should be
             * rounded.
             */
            private double Total;
            private double Charge;
            private double DfTotal;
            private double CleverTotal;
            private double Rate;
            private double BorrowTotal;
            /**
             * An int that defaults to 0 when unset, so 0 and a missing value look the same.
             */
            private int HkDay;
            private double CMoney;
            private double WMoney;
            private double Fee;
            private String TradeType;
            /**
             * NeedSms is text, not a boolean, so it must be compared as a string.
             */
            private String NeedSms;
            private String PayType;
            private String TradeState;
            /**
             * CreateTime, PayTime, OrderTime and DealTime are unparsed Strings, while RefundTime,
             * UpdateTime and ShareTime are Object, so each group needs its own conversion.
             */
            private String CreateTime;
            private String PayTime;
            private Object RefundTime;
            private Object UpdateTime;
            private String DealCode;
            private String DealMsg;
            private Object AisleOrderId;
            private String PayCause;
            private String ProductName;
            private Object RefundCause;
            private Object BId;
            private Object OpeId;
            private Object ShareTime;
            private String MerchantNo;
            private String CxOrderNo;
            private String Des;
            private String OrderTime;
            private String DealTime;
            private String Device;
            private Object Remark;
            private Object MerNo;
            private Object UpId;

            public String getShareState() {
                return ShareState;
            }

            public void setShareState(String ShareState) {
                this.ShareState = ShareState;
            }

            public Object getDayTotal() {
                return DayTotal;
            }

            public void setDayTotal(Object DayTotal) {
                this.DayTotal = DayTotal;
            }

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public String getUId() {
                return UId;
            }

            public void setUId(String UId) {
                this.UId = UId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getGradeType() {
                return GradeType;
            }

            public void setGradeType(String GradeType) {
                this.GradeType = GradeType;
            }

            public String getCId() {
                return CId;
            }

            public void setCId(String CId) {
                this.CId = CId;
            }

            public String getBankCard() {
                return BankCard;
            }

            public void setBankCard(String BankCard) {
                this.BankCard = BankCard;
            }

            public String getBankCode() {
                return BankCode;
            }

            public void setBankCode(String BankCode) {
                this.BankCode = BankCode;
            }

            public String getBCId() {
                return BCId;
            }

            public void setBCId(String BCId) {
                this.BCId = BCId;
            }

            public double getTotal() {
                return Total;
            }

            public void setTotal(double Total) {
                this.Total = Total;
            }

            public double getCharge() {
                return Charge;
            }

            public void setCharge(double Charge) {
                this.Charge = Charge;
            }

            public double getDfTotal() {
                return DfTotal;
            }

            public void setDfTotal(double DfTotal) {
                this.DfTotal = DfTotal;
            }

            public double getCleverTotal() {
                return CleverTotal;
            }

            public void setCleverTotal(double CleverTotal) {
                this.CleverTotal = CleverTotal;
            }

            public double getRate() {
                return Rate;
            }

            public void setRate(double Rate) {
                this.Rate = Rate;
            }

            public double getBorrowTotal() {
                return BorrowTotal;
            }

            public void setBorrowTotal(double BorrowTotal) {
                this.BorrowTotal = BorrowTotal;
            }

            public int getHkDay() {
                return HkDay;
            }

            public void setHkDay(int HkDay) {
                this.HkDay = HkDay;
            }

            public double getCMoney() {
                return CMoney;
            }

            public void setCMoney(double CMoney) {
                this.CMoney = CMoney;
            }

            public double getWMoney() {
                return WMoney;
            }

            public void setWMoney(double WMoney) {
                this.WMoney = WMoney;
            }

            public double getFee() {
                return Fee;
            }

            public void setFee(double Fee) {
                this.Fee = Fee;
            }

            public String getTradeType() {
                return TradeType;
            }

            public void setTradeType(String TradeType) {
                this.TradeType = TradeType;
            }

            public String getNeedSms() {
                return NeedSms;
            }

            public void setNeedSms(String NeedSms) {
                this.NeedSms = NeedSms;
            }

            public String getPayType() {
                return PayType;
            }

            public void setPayType(String PayType) {
                this.PayType = PayType;
            }

            public String getTradeState() {
                return TradeState;
            }

            public void setTradeState(String TradeState) {
                this.TradeState = TradeState;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getPayTime() {
                return PayTime;
            }

            public void setPayTime(String PayTime) {
                this.PayTime = PayTime;
            }

            public Object getRefundTime() {
                return RefundTime;
            }

            public void setRefundTime(Object RefundTime) {
                this.RefundTime = RefundTime;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getDealCode() {
                return DealCode;
            }

            public void setDealCode(String DealCode) {
                this.DealCode = DealCode;
            }

            public String getDealMsg() {
                return DealMsg;
            }

            public void setDealMsg(String DealMsg) {
                this.DealMsg = DealMsg;
            }

            public Object getAisleOrderId() {
                return AisleOrderId;
            }

            public void setAisleOrderId(Object AisleOrderId) {
                this.AisleOrderId = AisleOrderId;
            }

            public String getPayCause() {
                return PayCause;
            }

            public void setPayCause(String PayCause) {
                this.PayCause = PayCause;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public Object getRefundCause() {
                return RefundCause;
            }

            public void setRefundCause(Object RefundCause) {
                this.RefundCause = RefundCause;
            }

            public Object getBId() {
                return BId;
            }

            public void setBId(Object BId) {
                this.BId = BId;
            }

            public Object getOpeId() {
                return OpeId;
            }

            public void setOpeId(Object OpeId) {
                this.OpeId = OpeId;
            }

            public Object getShareTime() {
                return ShareTime;
            }

            public void setShareTime(Object ShareTime) {
                this.ShareTime = ShareTime;
            }

            public String getMerchantNo() {
                return MerchantNo;
            }

            public void setMerchantNo(String MerchantNo) {
                this.MerchantNo = MerchantNo;
            }

            public String getCxOrderNo() {
                return CxOrderNo;
            }

            public void setCxOrderNo(String CxOrderNo) {
                this.CxOrderNo = CxOrderNo;
            }

            public String getDes() {
                return Des;
            }

            public void setDes(String Des) {
                this.Des = Des;
            }

            public String getOrderTime() {
                return OrderTime;
            }

            public void setOrderTime(String OrderTime) {
                this.OrderTime = OrderTime;
            }

            public String getDealTime() {
                return DealTime;
            }

            public void setDealTime(String DealTime) {
                this.DealTime = DealTime;
            }

            public String getDevice() {
                return Device;
            }

            public void setDevice(String Device) {
                this.Device = Device;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public Object getMerNo() {
                return MerNo;
            }

            public void setMerNo(Object MerNo) {
                this.MerNo = MerNo;
            }

            public Object getUpId() {
                return UpId;
            }

            /**
             * Like every setter in this file, it stores the argument as is, null included, with no
             * validation and no return value.
             */
            public void setUpId(Object UpId) {
                this.UpId = UpId;
            }
        }
    }
}
