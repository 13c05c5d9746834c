/*
 * Holds a response envelope (an int code, a message, a token slot and one nested DataBean record)
 * as plain mutable beans. Each getter returns its field, and each setter overwrites it without
 * checks, so null, zero, negative or repeated values are stored unchanged. No method calls
 * another. A caller fills the outer object and its DataBean in any order and reads them back
 * through the accessors.
 */
package com.eldetia.entity;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives the stream id from the
 * class shape. Adding, removing or retyping a field here or in DataBean changes that id, and
 * instances serialized before the change can no longer be read.
 */
public class ApplyRepaymentInfo_New implements Serializable {


    /**
     * A dollar sign is a legal identifier character in Java, so $id is an ordinary field reached
     * through get$id and set$id.
     */
    private String $id;
    /**
     * Code is a primitive int, so an instance whose code was never set reads 0, and a caller
     * cannot tell an unset code from a real 0.
     */
    private int Code;
    private String Msg;
    /**
     * Data starts as null, so getData().getOrderId() on a fresh instance throws
     * NullPointerException until setData has stored a DataBean.
     */
    private DataBean Data;
    /**
     * Token is typed Object, so any value fits; readers must test its runtime type before casting
     * it.
     */
    private Object Token;


    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getCode() {
        return Code;
    }

    /**
     * The parameter code differs in case from the field Code, so the plain assignment reaches the
     * field without this.
     */
    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object token) {
        Token = token;
    }

    /**
     * DataBean must itself be Serializable because the outer Data field is not transient. Without
     * it, serializing an ApplyRepaymentInfo_New whose Data is non-null would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String $id;
        private String Id;//流水号;
        private String OrderId;//订单号;
        private String UId;//用户id;
        private String UserName;
        private String Name;//用户名;
        private String GradeType;//用户等级;
        private String CId;//'逾期产品ID';
        private String BCId;//逾期银行卡ID;
        /**
         * Total and the other double amounts below default to 0.0 when never set, so a missing
         * amount and a real zero look the same to a reader.
         */
        private double Total;//实际付款'
        private double Rate;//产品费率;
        private double BorrowTotal;//逾期金额;
        /**
         * HkDay is an int that defaults to 0; setHkDay stores any int, negatives included.
         */
        private int HkDay;//逾期天数;
        private double CMoney;//服务费;
        private double WMoney;//其他费用;
        private double Fee;//管理费用;
        private String TradeType;//交易类型;
        /**
         * Object-typed fields such as NeedSms and PayType accept a Boolean, a String, a number or
         * null alike. A caller that casts getNeedSms() to Boolean when a String was stored gets
         * ClassCastException, so it should test with instanceof first.
         */
        private Object NeedSms;//是否需要短信验证;
        private Object PayType;//支付方式;
        private String TradeState;//当前订单状态;
        /**
         * CreateTime is a String while PayTime, RefundTime and UpdateTime are Object. No parsing
         * happens in this class, so any date text is stored exactly as given.
         */
        private String CreateTime;
        private Object PayTime;
        private Object RefundTime;
        private Object UpdateTime;
        private Object DealCode;//第三方状态码;
        private Object DealMsg;//第三方返回消息描述;
        private Object AisleOrderId;//第三方订单号;
        private Object PayCause;
        private Object RefundCause;
        private Object BId;//代付渠道ID;
        private Object OpeId;//管理员id;
        private String ShareState;//分润状态;
        private Object ShareTime;
        private String MerchantNo;// 商家编号;
        private Object CxOrderNo;
        private Object Des;
        private String Device;
        private Object Remark;
        /**
         * BankCard and BankCode are returned exactly as stored; this class applies no formatting
         * or masking to them.
         */
        private String BankCard;
        private String BankCode;//'银行简称';
        /**
         * Charge, DfTotal, CleverTotal and DayTotal are independent of Total and the other
         * amounts. No method here sums them or checks one against another, so any relation between
         * them must be kept by the code that sets them.
         */
        private double Charge;
        private double DfTotal;//代付金额;
        private double CleverTotal;//自费代付
        private double DayTotal;
        private Object ProductName;
        private Object OrderTime;
        private Object DealTime;
        private Object MerNo;
        private Object UpId;


        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String orderId) {
            OrderId = orderId;
        }

        /**
         * A field name starting with two capitals gives the accessor names getUId and setUId. The
         * setter parameter shares the field's name, which is why it assigns through this.
         */
        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getGradeType() {
            return GradeType;
        }

        public void setGradeType(String gradeType) {
            GradeType = gradeType;
        }

        /**
         * getCId returns the stored String or null; no lookup against any product list happens
         * here.
         */
        public String getCId() {
            return CId;
        }

        public void setCId(String CId) {
            this.CId = CId;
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

        /**
         * setTotal keeps any double: setTotal(-5.0) followed by getTotal() returns -5.0, and NaN
         * or infinity are kept as well.
         */
        public void setTotal(double total) {
            Total = total;
        }

        public double getRate() {
            return Rate;
        }

        public void setRate(double rate) {
            Rate = rate;
        }

        public double getBorrowTotal() {
            return BorrowTotal;
        }

        public void setBorrowTotal(double borrowTotal) {
            BorrowTotal = borrowTotal;
        }

        public int getHkDay() {
            return HkDay;
        }

        public void setHkDay(int hkDay) {
            HkDay = hkDay;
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

        public void setFee(double fee) {
            Fee = fee;
        }

        public String getTradeType() {
            return TradeType;
        }

        public void setTradeType(String tradeType) {
            TradeType = tradeType;
        }

        /**
         * getNeedSms returns whatever object was last stored, or null if setNeedSms was never
         * called.
         */
        public Object getNeedSms() {
            return NeedSms;
        }

        public void setNeedSms(Object needSms) {
            NeedSms = needSms;
        }

        public Object getPayType() {
            return PayType;
        }

        public void setPayType(Object payType) {
            PayType = payType;
        }

        public String getTradeState() {
            return TradeState;
        }

        public void setTradeState(String tradeState) {
            TradeState = tradeState;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * getPayTime hands back the stored reference itself. If it refers to a mutable object,
         * changes made through it are seen by every holder of this DataBean.
         */
        public Object getPayTime() {
            return PayTime;
        }

        public void setPayTime(Object payTime) {
            PayTime = payTime;
        }

        public Object getRefundTime() {
            return RefundTime;
        }

        public void setRefundTime(Object refundTime) {
            RefundTime = refundTime;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(Object updateTime) {
            UpdateTime = updateTime;
        }

        public Object getDealCode() {
            return DealCode;
        }

        public void setDealCode(Object dealCode) {
            DealCode = dealCode;
        }

        public Object getDealMsg() {
            return DealMsg;
        }

        public void setDealMsg(Object dealMsg) {
            DealMsg = dealMsg;
        }

        /**
         * getAisleOrderId, like the other Object getters, leaves type handling to the caller.
         */
        public Object getAisleOrderId() {
            return AisleOrderId;
        }

        public void setAisleOrderId(Object aisleOrderId) {
            AisleOrderId = aisleOrderId;
        }

        public Object getPayCause() {
            return PayCause;
        }

        public void setPayCause(Object payCause) {
            PayCause = payCause;
        }

        public Object getRefundCause() {
            return RefundCause;
        }

        public void setRefundCause(Object refundCause) {
            RefundCause = refundCause;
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

        public void setOpeId(Object opeId) {
            OpeId = opeId;
        }

        /**
         * ShareState is a plain String with no fixed set of values enforced here; any text,
         * including an empty string, is accepted by setShareState.
         */
        public String getShareState() {
            return ShareState;
        }

        public void setShareState(String shareState) {
            ShareState = shareState;
        }

        public Object getShareTime() {
            return ShareTime;
        }

        public void setShareTime(Object shareTime) {
            ShareTime = shareTime;
        }

        public String getMerchantNo() {
            return MerchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            MerchantNo = merchantNo;
        }

        public Object getCxOrderNo() {
            return CxOrderNo;
        }

        public void setCxOrderNo(Object cxOrderNo) {
            CxOrderNo = cxOrderNo;
        }

        public Object getDes() {
            return Des;
        }

        public void setDes(Object des) {
            Des = des;
        }

        public String getDevice() {
            return Device;
        }

        public void setDevice(String device) {
            Device = device;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object remark) {
            Remark = remark;
        }

        /**
         * getBankCard returns the stored String unchanged.
         */
        public String getBankCard() {
            return BankCard;
        }

        public void setBankCard(String bankCard) {
            BankCard = bankCard;
        }

        public String getBankCode() {
            return BankCode;
        }

        public void setBankCode(String bankCode) {
            BankCode = bankCode;
        }

        public double getCharge() {
            return Charge;
        }

        public void setCharge(double charge) {
            Charge = charge;
        }

        /**
         * getDfTotal reads only its own field; it is not computed from Total, Charge or
         * CleverTotal.
         */
        public double getDfTotal() {
            return DfTotal;
        }

        public void setDfTotal(double dfTotal) {
            DfTotal = dfTotal;
        }

        public double getCleverTotal() {
            return CleverTotal;
        }

        public void setCleverTotal(double cleverTotal) {
            CleverTotal = cleverTotal;
        }

        public double getDayTotal() {
            return DayTotal;
        }

        public void setDayTotal(double dayTotal) {
            DayTotal = dayTotal;
        }

        public Object getProductName() {
            return ProductName;
        }

        public void setProductName(Object productName) {
            ProductName = productName;
        }

        public Object getOrderTime() {
            return OrderTime;
        }

        public void setOrderTime(Object orderTime) {
            OrderTime = orderTime;
        }

        public Object getDealTime() {
            return DealTime;
        }

        public void setDealTime(Object dealTime) {
            DealTime = dealTime;
        }

        public Object getMerNo() {
            return MerNo;
        }

        public void setMerNo(Object merNo) {
            MerNo = merNo;
        }

        public Object getUpId() {
            return UpId;
        }

        /**
         * setUpId, the last accessor, stores any Object or null like the other Object setters.
         */
        public void setUpId(Object upId) {
            UpId = upId;
        }
    }
}
