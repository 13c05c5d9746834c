/*
 * Holds a response envelope whose Data member is a single ContentBean rather than a list. That
 * record carries card, person and amount fields. Amounts such as BorrowTotal and AlreadyMoney are
 * stored as String and HkDay as an int. The Aes-prefixed, BankProvcince, BankCity, Des and Remark
 * fields are typed Object. Every accessor passes its field straight through with no parsing or
 * conversion. No rule links a plain field to its Aes-prefixed counterpart.
 */
package com.eldetia.entity;

public class RepaymentOrderInfo {

    private String $id;
    /**
     * Code is a primitive int, so an envelope whose Code was never set reads 0.
     */
    private int Code;
    private String Message;
    /**
     * Data is one ContentBean, not a wrapper around a list like the Data of RepaymentDebitInfo.
     * Code written for one shape cannot walk the other.
     */
    private ContentBean Data;
    private Object Content2;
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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public ContentBean getData() {
        return Data;
    }

    public void setData(ContentBean data) {
        // The parameter is data and the field is Data, so the bare Data on the left names the
        // field without a this. qualifier.
        Data = data;
    }

    public Object getContent2() {
        return Content2;
    }

    public void setContent2(Object Content2) {
        this.Content2 = Content2;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    /**
     * ContentBean is static, so it can be instantiated without an enclosing RepaymentOrderInfo. It
     * is not Serializable.
     */
    public static class ContentBean {
        private String $id;
        private String Id;
        private String BCId;
        private String UId;
        private String ChId;
        private String BankCardNo;
        private String BankName;
        private String RealName;
        private String CId;
        private String CardId;
        private String Phone;
        private String Cvv2;
        private String ValidPeriod;
        /**
         * HkDay is an int and reads 0 when never set, while the neighbouring totals are Strings
         * that read null in that case.
         */
        private int HkDay;
        private String BorrowType;
        private String BorrowTotal;
        private String CleverTotal;
        private String DfTotal;
        private String ChargeTotal;
        private String GenerateTotal;
        private String NotGenerateTotal;
        /**
         * BorrowTotal through NonRepayment hold amounts as text, and nothing here ties them
         * together. To get BorrowTotal minus AlreadyMoney, for example, a caller must parse both:
         * "1000.00" and "250.00" give 750.00 through BigDecimal.subtract.
         */
        private String AlreadyMoney;
        private String BState;
        private String NonRepayment;
        private String CreateTime;
        private String GradeType;
        /**
         * BankProvcince and BankCity are Object, so a caller must check their type before using
         * them as text.
         */
        private Object BankProvcince;
        private Object BankCity;
        /**
         * The Aes-prefixed fields are separate Object fields. Setting BankCardNo leaves
         * AesBankCardNo unchanged, so the two can disagree.
         */
        private Object AesBankCardNo;
        private Object AesRealName;
        private Object AesCardId;
        private Object AesPhone;
        private Object AesCvv2;
        private Object AesValidPeriod;
        private Object Des;
        private Object Remark;
        private String UserName;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public String getNonRepayment() {
            return NonRepayment;
        }

        public void setNonRepayment(String nonRepayment) {
            // The parameter nonRepayment differs in case from the field, so NonRepayment on the
            // left is the field itself.
            NonRepayment = nonRepayment;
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

        public String getChId() {
            return ChId;
        }

        public void setChId(String ChId) {
            this.ChId = ChId;
        }

        public String getBCId() {
            return BCId;
        }

        public void setBCId(String BCId) {
            this.BCId = BCId;
        }

        public String getGradeType() {
            return GradeType;
        }

        public void setGradeType(String GradeType) {
            this.GradeType = GradeType;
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
            // Returns the int as stored, with 0 standing for both an explicit zero and a value
            // that was never set.
            return HkDay;
        }

        public void setHkDay(int HkDay) {
            this.HkDay = HkDay;
        }

        public String getBorrowType() {
            return BorrowType;
        }

        public void setBorrowType(String BorrowType) {
            this.BorrowType = BorrowType;
        }

        public String getBorrowTotal() {
            return BorrowTotal;
        }

        public void setBorrowTotal(String BorrowTotal) {
            this.BorrowTotal = BorrowTotal;
        }

        public String getCleverTotal() {
            return CleverTotal;
        }

        public void setCleverTotal(String CleverTotal) {
            this.CleverTotal = CleverTotal;
        }

        public String getDfTotal() {
            return DfTotal;
        }

        public void setDfTotal(String DfTotal) {
            this.DfTotal = DfTotal;
        }

        public String getChargeTotal() {
            return ChargeTotal;
        }

        public void setChargeTotal(String ChargeTotal) {
            this.ChargeTotal = ChargeTotal;
        }

        public String getGenerateTotal() {
            return GenerateTotal;
        }

        public void setGenerateTotal(String GenerateTotal) {
            this.GenerateTotal = GenerateTotal;
        }

        public String getNotGenerateTotal() {
            return NotGenerateTotal;
        }

        public void setNotGenerateTotal(String NotGenerateTotal) {
            this.NotGenerateTotal = NotGenerateTotal;
        }

        public String getAlreadyMoney() {
            return AlreadyMoney;
        }

        public void setAlreadyMoney(String AlreadyMoney) {
            this.AlreadyMoney = AlreadyMoney;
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

        public Object getBankProvcince() {
            // JavaBeans introspection turns this getter into the property bankProvcince, spelled
            // exactly as in the method name.
            return BankProvcince;
        }

        public void setBankProvcince(Object bankProvcince) {
            BankProvcince = bankProvcince;
        }

        public Object getBankCity() {
            return BankCity;
        }

        public void setBankCity(Object bankCity) {
            BankCity = bankCity;
        }

        public Object getAesBankCardNo() {
            // Returns the stored Object unchanged. It is never derived from BankCardNo, so it is
            // null unless setAesBankCardNo was called.
            return AesBankCardNo;
        }

        public void setAesBankCardNo(Object AesBankCardNo) {
            this.AesBankCardNo = AesBankCardNo;
        }

        public Object getAesRealName() {
            return AesRealName;
        }

        public void setAesRealName(Object AesRealName) {
            this.AesRealName = AesRealName;
        }

        public Object getAesCardId() {
            return AesCardId;
        }

        public void setAesCardId(Object AesCardId) {
            this.AesCardId = AesCardId;
        }

        public Object getAesPhone() {
            return AesPhone;
        }

        public void setAesPhone(Object AesPhone) {
            this.AesPhone = AesPhone;
        }

        public Object getAesCvv2() {
            return AesCvv2;
        }

        public void setAesCvv2(Object AesCvv2) {
            this.AesCvv2 = AesCvv2;
        }

        public Object getAesValidPeriod() {
            return AesValidPeriod;
        }

        public void setAesValidPeriod(Object AesValidPeriod) {
            this.AesValidPeriod = AesValidPeriod;
        }

        public Object getDes() {
            return Des;
        }

        public void setDes(Object Des) {
            this.Des = Des;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public String getUserName() {
            // UserName is the last field and, like the other String fields, reads null until its
            // setter runs.
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
