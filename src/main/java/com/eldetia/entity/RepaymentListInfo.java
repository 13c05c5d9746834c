/*
 * Holds a response envelope with a numeric Code, a Msg text and a Data member that wraps a list of
 * trade rows. Each row mixes String, double, int and Object fields, so some numbers arrive already
 * typed while many other values stay untyped. Getters return exactly what setters stored, and no
 * value is checked or derived. A reference that was never set reads back as null, and a number
 * that was never set reads back as 0 or 0.0. Callers reach a row through getData().get$values(),
 * and each step can be null if it was never set.
 */
package com.eldetia.entity;

import java.util.List;

public class RepaymentListInfo {

    private String $id;
    /**
     * Code is an int, so it reads 0 when never set. That is the same value a caller would see for
     * an explicit 0.
     */
    private int Code;
    /**
     * This envelope names its text Msg, while RepaymentDebitInfo and RepaymentOrderInfo use
     * Message. Handling code shared across the three cannot read the text through a single getter
     * name.
     */
    private String Msg;
    private DataBean Data;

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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * DataBean is static, so it can be created without an enclosing RepaymentListInfo. This lets a
     * reflection-based reader build it with its implicit no-argument constructor.
     */
    public static class DataBean {
        private String $id;
        /**
         * A List keeps rows in the order they were added and allows duplicates. Nothing here
         * removes rows that repeat an OrderId.
         */
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public List<$valuesBean> get$values() {
            // Hands back the stored list itself, so changes made through the result show up in
            // this bean. The result is null if set$values was never called.
            return $values;
        }

        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * Unlike the row type in RepaymentDebitInfo, this row does not implement Serializable.
         * Passing it through Java object serialization throws NotSerializableException.
         */
        public static class $valuesBean {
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
             * Total, Charge and the other money fields are double, so they hold binary fractions.
             * For example, 0.1 + 0.2 evaluates to 0.30000000000000004, so comparing two such
             * amounts with == can fail. Round them or convert to BigDecimal before display or
             * equality checks.
             */
            private double Total;
            private double Charge;
            private double DfTotal;
            private double CleverTotal;
            /**
             * DayTotal is typed Object while its neighbours are double, so it can hold null or any
             * kind of value. Check it before treating it as a number.
             */
            private Object DayTotal;
            private double Rate;
            private double BorrowTotal;
            /**
             * HkDay is an int, so it reads 0 when never set and can never be null.
             */
            private int HkDay;
            private double CMoney;
            private double WMoney;
            private double Fee;
            private String TradeType;
            private Object NeedSms;
            private String PayType;
            /**
             * TradeState and TradeStatus are separate fields, and so are ShareState and
             * ShareStatus. Setting one never updates its partner, so a reader must use the field
             * the data was actually stored in.
             */
            private String TradeState;
            private String CreateTime;
            private Object PayTime;
            private Object RefundTime;
            private Object UpdateTime;
            private Object DealCode;
            private Object DealMsg;
            private Object AisleOrderId;
            private Object PayCause;
            private Object ProductName;
            private Object RefundCause;
            private Object BId;
            private Object OpeId;
            private String ShareState;
            private Object ShareTime;
            private Object MerchantNo;
            private Object CxOrderNo;
            private Object Des;
            private Object OrderTime;
            private Object DealTime;
            private String Device;
            private Object Remark;
            private Object MerNo;
            private Object UpId;
            /**
             * DepositAmount is an int and holds only whole numbers. Storing a double here needs an
             * explicit cast, which drops the fraction: (int) 12.9 is 12.
             */
            private int DepositAmount;
            private String ShareStatus;
            private String ChannelType;
            private Object Info;
            private String RealName;
            private String TradeStatus;

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String realName) {
                // The parameter realName differs in case from the field, so RealName without this.
                // already names the field.
                RealName = realName;
            }

            public String getTradeStatus() {
                return TradeStatus;
            }

            public void setTradeStatus(String tradeStatus) {
                TradeStatus = tradeStatus;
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
                // Returns 0.0 both when the total was set to 0 and when it was never set, because
                // a double field cannot be null.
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

            public Object getDayTotal() {
                return DayTotal;
            }

            public void setDayTotal(Object DayTotal) {
                this.DayTotal = DayTotal;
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
                // JavaBeans introspection turns getHkDay into the property hkDay, since only the
                // first letter is upper case. getCMoney stays CMoney because its first two letters
                // are both upper case.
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
                // Fee is a double in this row but an Object in the RepaymentDebitInfo row. Code
                // that reads Fee from both must convert each one separately.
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

            public Object getNeedSms() {
                return NeedSms;
            }

            public void setNeedSms(Object NeedSms) {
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
                // CreateTime is text while PayTime, RefundTime and UpdateTime are Object. Times
                // from one row cannot be compared until each is converted to a common type.
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getPayTime() {
                return PayTime;
            }

            public void setPayTime(Object PayTime) {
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

            public Object getDealCode() {
                return DealCode;
            }

            public void setDealCode(Object DealCode) {
                this.DealCode = DealCode;
            }

            public Object getDealMsg() {
                return DealMsg;
            }

            public void setDealMsg(Object DealMsg) {
                this.DealMsg = DealMsg;
            }

            public Object getAisleOrderId() {
                return AisleOrderId;
            }

            public void setAisleOrderId(Object AisleOrderId) {
                this.AisleOrderId = AisleOrderId;
            }

            public Object getPayCause() {
                return PayCause;
            }

            public void setPayCause(Object PayCause) {
                this.PayCause = PayCause;
            }

            public Object getProductName() {
                return ProductName;
            }

            public void setProductName(Object ProductName) {
                this.ProductName = ProductName;
            }

            public Object getRefundCause() {
                return RefundCause;
            }

            public void setRefundCause(Object RefundCause) {
                this.RefundCause = RefundCause;
            }

            public Object getBId() {
                // BId is Object here, while the RepaymentDebitInfo row types it as String. A value
                // copied between the two rows needs an explicit conversion.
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

            public String getShareState() {
                return ShareState;
            }

            public void setShareState(String ShareState) {
                this.ShareState = ShareState;
            }

            public Object getShareTime() {
                return ShareTime;
            }

            public void setShareTime(Object ShareTime) {
                this.ShareTime = ShareTime;
            }

            public Object getMerchantNo() {
                return MerchantNo;
            }

            public void setMerchantNo(Object MerchantNo) {
                this.MerchantNo = MerchantNo;
            }

            public Object getCxOrderNo() {
                return CxOrderNo;
            }

            public void setCxOrderNo(Object CxOrderNo) {
                this.CxOrderNo = CxOrderNo;
            }

            public Object getDes() {
                return Des;
            }

            public void setDes(Object Des) {
                this.Des = Des;
            }

            public Object getOrderTime() {
                return OrderTime;
            }

            public void setOrderTime(Object OrderTime) {
                this.OrderTime = OrderTime;
            }

            public Object getDealTime() {
                return DealTime;
            }

            public void setDealTime(Object DealTime) {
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

            public void setUpId(Object UpId) {
                this.UpId = UpId;
            }

            public int getDepositAmount() {
                // Returns the whole-number deposit as stored, with no scaling applied.
                return DepositAmount;
            }

            public void setDepositAmount(int DepositAmount) {
                this.DepositAmount = DepositAmount;
            }

            public String getShareStatus() {
                return ShareStatus;
            }

            public void setShareStatus(String ShareStatus) {
                this.ShareStatus = ShareStatus;
            }

            public String getChannelType() {
                return ChannelType;
            }

            public void setChannelType(String ChannelType) {
                this.ChannelType = ChannelType;
            }

            public Object getInfo() {
                // Info is Object like the other untyped fields, so its getter returns whatever was
                // set, or null.
                return Info;
            }

            public void setInfo(Object Info) {
                this.Info = Info;
            }
        }
    }
}
