/*
 * Holds a response made of a $id string, an integer Code, Msg text, an untyped Token and a nested
 * DataBean, with plain getters and setters as the only behavior. DataBean groups a DealBean, a
 * ChargeBean and a ValueBean. DealBean in turn wraps an MValuesBean of five strings, while
 * ChargeBean is one flat record of strings, doubles and a single int. No method validates,
 * converts or derives anything, so each value read back is exactly what was last set, or the Java
 * default (null, 0 or 0.0) if it was never set. Each of the six types repeats its own $id string.
 */
package com.eldetia.entity;

public class AddBankModel {

    /**
     * The leading $ is a legal Java identifier character, so the field and get$id/set$id keep that
     * spelling exactly as written.
     */
    private String $id;
    /**
     * Primitive int, so a model whose code was never set reports 0, which cannot be told apart
     * from an explicit 0. By JavaBeans naming rules, getCode/setCode expose a property called
     * code, while the field itself is Code, so code that reads fields and code that reads getters
     * see different case.
     */
    private int Code;
    private String Msg;

    /**
     * Stays null until setData is called, so a chained read such as getData().getCharge() on a
     * fresh model throws NullPointerException; each nested level below has the same rule.
     */
    private DataBean Data;
    /**
     * Typed as Object, so any value is stored as given with no conversion, and a reader must check
     * its runtime type and cast before use.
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
     * Static nested, so it can be created without an enclosing AddBankModel, for example new
     * AddBankModel.DataBean().
     */
    public static class DataBean {
        /**
         * The fields here are public and also have accessors, so direct assignment and the setters
         * change the same storage, and neither path runs any check.
         */
        public String $id;

        public DealBean Deal;

        public ChargeBean Charge;

        /**
         * Typed ValueBean here, whereas DealBean's field of the same name m_values is an
         * MValuesBean, so the two getM_values calls return unrelated types.
         */
        public ValueBean m_values;

        public ValueBean getM_values() {
            return m_values;
        }

        public void setM_values(ValueBean m_values) {
            this.m_values = m_values;
        }

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public DealBean getDeal() {
            return Deal;
        }

        public void setDeal(DealBean Deal) {
            this.Deal = Deal;
        }

        public ChargeBean getCharge() {
            return Charge;
        }

        public void setCharge(ChargeBean Charge) {
            this.Charge = Charge;
        }

        /**
         * Carries only an id and an MValuesBean. Reaching the status takes
         * getData().getDeal().getM_values().getStatus(), and any step returns null if its level
         * was never set.
         */
        public static class DealBean {
            private String $id;

            private MValuesBean m_values;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            public MValuesBean getM_values() {
                return m_values;
            }

            public void setM_values(MValuesBean m_values) {
                this.m_values = m_values;
            }

            /**
             * All five values are plain Strings, so bankReturnTime is kept as text with no date
             * parsing, and status must be compared as a string, for example with equals rather
             * than ==.
             */
            public static class MValuesBean {
                private String $id;
                private String bankReturnTime;
                private String orderNo;
                private String reqNo;
                private String status;

                public String get$id() {
                    return $id;
                }

                public void set$id(String $id) {
                    this.$id = $id;
                }

                public String getBankReturnTime() {
                    return bankReturnTime;
                }

                public void setBankReturnTime(String bankReturnTime) {
                    this.bankReturnTime = bankReturnTime;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getReqNo() {
                    return reqNo;
                }

                public void setReqNo(String reqNo) {
                    this.reqNo = reqNo;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }

        /**
         * A flat record of 49 fields: 39 Strings, 9 doubles and 1 int. None of its accessors
         * computes a value from another field, so relations such as a total versus its parts are
         * not kept in step by this class.
         */
        public static class ChargeBean {
            private String $id;
            private String AisleOrderId;
            private String BCId;
            private String BId;
            private String BankCard;
            private String BankCode;
            private double BorrowTotal;
            private String CId;
            private double CMoney;
            /**
             * This double shares its name with DataBean's Charge field, which is a ChargeBean.
             * Inside this class getCharge returns the number, while DataBean.getCharge returns
             * this whole object.
             */
            private double Charge;
            private double CleverTotal;
            /**
             * The time fields here are held as Strings with no parsing or format check, so
             * ordering them compares text, not instants.
             */
            private String CreateTime;
            private String CxOrderNo;
            /**
             * Held as a String, unlike the double totals around it, so it must be parsed before
             * any arithmetic, and it reads null rather than 0 when unset.
             */
            private String DayTotal;
            private String DealCode;
            private String DealMsg;
            private String DealTime;
            private String Des;
            private String Device;
            private double DfTotal;
            private double Fee;
            private String GradeType;
            /**
             * Primitive int, so an unset value reads 0 and cannot be told apart from an explicit
             * 0. The double fields read 0.0 in the same way.
             */
            private int HkDay;
            private String Id;
            private String MerNo;
            private String MerchantNo;
            private String Name;
            private String NeedSms;
            private String OpeId;
            private String OrderId;
            private String OrderTime;
            private String PayCause;
            private String PayTime;
            private String PayType;
            private String ProductName;
            private double Rate;
            private String RefundCause;
            private String RefundTime;
            private String Remark;
            private String ShareState;
            private String ShareTime;
            private double Total;
            private String TradeState;
            private String TradeType;
            private String UId;
            private String UpId;
            private String UpdateTime;
            private String UserName;
            private double WMoney;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            /**
             * By JavaBeans naming, getId/setId expose a property called id while the field is Id.
             * Names such as getUId and getCId keep their capitals as the property names UId and
             * CId, because their second letter is uppercase too.
             */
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

            public String getRefundTime() {
                return RefundTime;
            }

            public void setRefundTime(String RefundTime) {
                this.RefundTime = RefundTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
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

            public String getAisleOrderId() {
                return AisleOrderId;
            }

            public void setAisleOrderId(String AisleOrderId) {
                this.AisleOrderId = AisleOrderId;
            }

            public String getPayCause() {
                return PayCause;
            }

            public void setPayCause(String PayCause) {
                this.PayCause = PayCause;
            }

            public String getRefundCause() {
                return RefundCause;
            }

            public void setRefundCause(String RefundCause) {
                this.RefundCause = RefundCause;
            }

            public String getBId() {
                return BId;
            }

            public void setBId(String BId) {
                this.BId = BId;
            }

            public String getOpeId() {
                return OpeId;
            }

            public void setOpeId(String OpeId) {
                this.OpeId = OpeId;
            }

            public String getShareState() {
                return ShareState;
            }

            public void setShareState(String ShareState) {
                this.ShareState = ShareState;
            }

            public String getShareTime() {
                return ShareTime;
            }

            public void setShareTime(String ShareTime) {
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

            public String getDevice() {
                return Device;
            }

            public void setDevice(String Device) {
                this.Device = Device;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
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

            /**
             * Returns the double field, not a ChargeBean. With no value set it reads 0.0.
             */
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

            public String getDayTotal() {
                return DayTotal;
            }

            public void setDayTotal(String DayTotal) {
                this.DayTotal = DayTotal;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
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

            public String getMerNo() {
                return MerNo;
            }

            public void setMerNo(String MerNo) {
                this.MerNo = MerNo;
            }

            public String getUpId() {
                return UpId;
            }

            public void setUpId(String UpId) {
                this.UpId = UpId;
            }
        }


        /**
         * Unlike DealBean and ChargeBean this type is not static, so each instance is tied to an
         * enclosing DataBean and, from outside, must be created as data.new ValueBean() rather
         * than new ValueBean().
         */
        public class ValueBean {
            public String $id;
            public String CId;
            public String Id;
            public String NeedSms;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            public String getCId() {
                return CId;
            }

            public void setCId(String CId) {
                this.CId = CId;
            }

            public String getId() {
                return Id;
            }

            /**
             * The unqualified assignment works because the lowercase parameter id does not shadow
             * the field Id. Renaming the parameter to Id would turn this into a self-assignment
             * that leaves the field unchanged, and the same holds for setNeedSms below.
             */
            public void setId(String id) {
                Id = id;
            }

            public String getNeedSms() {
                return NeedSms;
            }

            public void setNeedSms(String needSms) {
                NeedSms = needSms;
            }
        }
    }
}
