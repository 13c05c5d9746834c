/*
 * Holds one response envelope whose Data part carries a list of card records, each with bank,
 * holder, contact and amount fields and several totals. The outer class keeps a status Code, a Msg
 * text, the Data wrapper and an untyped Token. DataBean adds its own $id and the $values list, and
 * each $valuesBean is one entry of that list. Every member is a plain field behind a getter and
 * setter with no checks, so whatever a caller or a deserializer sets is returned unchanged. No
 * class declares a constructor, so each has the implicit public no-argument one, and the nested
 * classes are static, so they can be built without an outer instance.
 */
package com.eldetia.entity;

import java.util.List;

public class SelectDevelopDetailData {

    /**
     * Java identifiers may contain '$', so a field named $id can match a key of that exact
     * spelling when binding goes by field name, and get$id/set$id give the bean property the same
     * name.
     */
    private String $id;
    /**
     * Primitive int, so it reads 0 when never set, and an explicit 0 cannot be told apart from a
     * missing code.
     */
    private int Code;
    private String Msg;
    /**
     * Null until setData is called, so callers reaching the records through getData().get$values()
     * must check both levels for null.
     */
    private DataBean Data;
    /**
     * Declared as Object, so it holds whatever value type was assigned, and a caller must check or
     * cast it before use.
     */
    private Object Token;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    /**
     * Bean introspection derives the property name code from getCode. Names such as getCId or
     * getBCId keep their capitals because their first two letters are upper case. A mapper that
     * binds by accessor rather than by field sees these derived names.
     */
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

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    /**
     * Adds one level of wrapping between the envelope and the records, because the list sits under
     * $values rather than directly in Data.
     */
    public static class DataBean {

        private String $id;
        /**
         * Null until set, so an absent list and an empty list are different states for callers.
         */
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this object.
         */
        public List<$valuesBean> get$values() {
            return $values;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through get$values.
         */
        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * One record of the list. String and Object fields stay null, the int stays 0 and the
         * doubles stay 0.0 when the source leaves them out.
         */
        public static class $valuesBean {

            private String $id;
            private String Id;
            private String CId;
            private String UId;
            private String BCId;
            /**
             * Stored as a String, so the characters are kept exactly as given, including any
             * leading zeros, and no numeric range applies.
             */
            private String BankCardNo;
            private String BankName;
            private String RealName;
            private String CardId;
            private String Phone;
            /**
             * Also a String like the other card fields, kept verbatim with no format check in this
             * class.
             */
            private String Cvv2;
            private String ValidPeriod;
            /**
             * Plain int, and an unset value reads 0, which callers cannot tell apart from an
             * explicit 0.
             */
            private int HkDay;
            /**
             * The amount fields are doubles held as given, with no rounding or relation between
             * them enforced here.
             */
            private double BorrowTotal;
            private double ChargeTotal;
            private String BState;
            /**
             * CreateTime is a String, while UpdateTime below is an Object, so the two timestamps
             * are not read the same way.
             */
            private String CreateTime;
            private String BankProvcince;
            /**
             * The field and its accessors share this exact spelling, so changing either alters the
             * name that a name-based mapper matches.
             */
            private String BankCity;
            private String ChId;
            private String GradeType;
            private String UserName;
            private String BorrowType;
            /**
             * Typed Object, so any value type can be stored, and readers must cast it.
             */
            private Object Remark;
            /**
             * Like the totals above, these doubles default to 0.0 and are never derived from one
             * another in this class.
             */
            private double CleverTotal;
            private double DfTotal;
            private double GenerateTotal;
            private double NotGenerateTotal;
            private double AlreadyMoney;
            /**
             * UpdateTime, MerNo and ChannelType are Object, unlike the String fields above, so
             * they accept any value type and need a check or cast when read.
             */
            private Object UpdateTime;
            private Object MerNo;
            private Object ChannelType;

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

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public double getCleverTotal() {
                return CleverTotal;
            }

            public void setCleverTotal(double CleverTotal) {
                this.CleverTotal = CleverTotal;
            }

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

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public Object getMerNo() {
                return MerNo;
            }

            public void setMerNo(Object MerNo) {
                this.MerNo = MerNo;
            }

            public Object getChannelType() {
                return ChannelType;
            }

            public void setChannelType(Object ChannelType) {
                this.ChannelType = ChannelType;
            }
        }
    }
}
