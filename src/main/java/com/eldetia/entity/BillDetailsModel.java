/*
 * Holds a response envelope with one nested DataBean record of card, person and amount fields.
 * Each getter returns its field, and each setter overwrites it without checks, so values are
 * stored exactly as passed. Neither class implements Serializable, so passing an instance to
 * ObjectOutputStream.writeObject throws NotSerializableException. A caller sets the outer fields
 * and the DataBean in any order.
 */
package com.eldetia.entity;

public class BillDetailsModel {


    /**
     * These fields match ApplyRepaymentInfo_New in name and type, but the two classes share no
     * supertype except Object, so one cannot be assigned where the other is expected.
     */
    private String $id;
    private int Code;
    private String Msg;
    /**
     * Data is null until setData is called, so reading getData().getBankName() first throws
     * NullPointerException.
     */
    private DataBean Data;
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
     * Each setter parameter has the same name as its field, so this.Code is needed; without it the
     * parameter would be assigned to itself.
     */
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

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    /**
     * A static nested class can be created on its own with new BillDetailsModel.DataBean(),
     * without an outer instance.
     */
    public static class DataBean {

        private String $id;
        private String Id;
        private String CId;
        private String DealMsg;//返回到前台;
        /**
         * Executed is a double that reads 0.0 until set.
         */
        private double Executed;//实际执行中'-银行卡执行中-')
        private String UId;
        private String BCId;
        /**
         * BankCardNo, Cvv2 and ValidPeriod are plain Strings stored and returned as given, with no
         * format or length check in this class.
         */
        private String BankCardNo;
        private String BankName;
        private String RealName;
        private String CardId;
        private String Phone;
        private String Cvv2;
        private String ValidPeriod;
        /**
         * HkDay is an int defaulting to 0; any int, negatives included, is accepted by setHkDay.
         */
        private int HkDay;
        private double BorrowTotal;//银行卡总授信额度
        /**
         * ChargeTotal, GenerateTotal, NotGenerateTotal and AlreadyMoney are independent fields.
         * Nothing here checks, for example, that GenerateTotal plus NotGenerateTotal equals
         * BorrowTotal; such relations must be kept by the caller.
         */
        private double ChargeTotal;
        private String BState;
        /**
         * CreateTime and UpdateTime are Strings with no parsing here, so any text is kept exactly
         * as given.
         */
        private String CreateTime;
        private String BankProvcince;
        private String BankCity;
        private String Remark;
        /**
         * ChId is a free String; setChId accepts null or empty text without complaint.
         */
        private String ChId;//'渠道id';
        private String GradeType;
        private String UserName;
        private String BorrowType;
        private double CleverTotal;
        private double DfTotal;//'自费换款金额'//总金额;
        private double GenerateTotal;
        private double NotGenerateTotal;
        private double AlreadyMoney;
        private String UpdateTime;
        private String MerNo;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        /**
         * In this class getDealMsg returns a String, whereas the DealMsg field of
         * ApplyRepaymentInfo_New.DataBean is Object, so code that moves the value between them
         * needs a cast or conversion.
         */
        public String getDealMsg() {
            return DealMsg;
        }

        public void setDealMsg(String DealMsg) {
            this.DealMsg = DealMsg;
        }

        public double getExecuted() {
            return Executed;
        }

        public void setExecuted(double Executed) {
            this.Executed = Executed;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCId() {
            return CId;
        }

        public void setCId(String CId) {
            this.CId = CId;
        }

        public String getUId() {
            return UId;
        }

        public void setUId(String UId) {
            this.UId = UId;
        }

        public String getBCId() {
            return BCId;
        }

        public void setBCId(String BCId) {
            this.BCId = BCId;
        }

        public String getBankCardNo() {
            return BankCardNo;
        }

        public void setBankCardNo(String BankCardNo) {
            this.BankCardNo = BankCardNo;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getCardId() {
            return CardId;
        }

        public void setCardId(String CardId) {
            this.CardId = CardId;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        /**
         * getCvv2 returns the stored String exactly as it was set.
         */
        public String getCvv2() {
            return Cvv2;
        }

        public void setCvv2(String Cvv2) {
            this.Cvv2 = Cvv2;
        }

        public String getValidPeriod() {
            return ValidPeriod;
        }

        public void setValidPeriod(String ValidPeriod) {
            this.ValidPeriod = ValidPeriod;
        }

        public int getHkDay() {
            return HkDay;
        }

        public void setHkDay(int HkDay) {
            this.HkDay = HkDay;
        }

        public double getBorrowTotal() {
            return BorrowTotal;
        }

        public void setBorrowTotal(double BorrowTotal) {
            this.BorrowTotal = BorrowTotal;
        }

        public double getChargeTotal() {
            return ChargeTotal;
        }

        public void setChargeTotal(double ChargeTotal) {
            this.ChargeTotal = ChargeTotal;
        }

        public String getBState() {
            return BState;
        }

        public void setBState(String BState) {
            this.BState = BState;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getBankProvcince() {
            return BankProvcince;
        }

        public void setBankProvcince(String BankProvcince) {
            this.BankProvcince = BankProvcince;
        }

        public String getBankCity() {
            return BankCity;
        }

        public void setBankCity(String BankCity) {
            this.BankCity = BankCity;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getChId() {
            return ChId;
        }

        public void setChId(String ChId) {
            this.ChId = ChId;
        }

        public String getGradeType() {
            return GradeType;
        }

        public void setGradeType(String GradeType) {
            this.GradeType = GradeType;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getBorrowType() {
            return BorrowType;
        }

        public void setBorrowType(String BorrowType) {
            this.BorrowType = BorrowType;
        }

        public double getCleverTotal() {
            return CleverTotal;
        }

        public void setCleverTotal(double CleverTotal) {
            this.CleverTotal = CleverTotal;
        }

        /**
         * getDfTotal returns its own stored value; it is not derived from CleverTotal or the other
         * totals.
         */
        public double getDfTotal() {
            return DfTotal;
        }

        public void setDfTotal(double DfTotal) {
            this.DfTotal = DfTotal;
        }

        public double getGenerateTotal() {
            return GenerateTotal;
        }

        public void setGenerateTotal(double GenerateTotal) {
            this.GenerateTotal = GenerateTotal;
        }

        public double getNotGenerateTotal() {
            return NotGenerateTotal;
        }

        public void setNotGenerateTotal(double NotGenerateTotal) {
            this.NotGenerateTotal = NotGenerateTotal;
        }

        public double getAlreadyMoney() {
            return AlreadyMoney;
        }

        public void setAlreadyMoney(double AlreadyMoney) {
            this.AlreadyMoney = AlreadyMoney;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getMerNo() {
            return MerNo;
        }

        /**
         * setMerNo, the last setter, stores any String or null like the rest.
         */
        public void setMerNo(String MerNo) {
            this.MerNo = MerNo;
        }
    }
}
