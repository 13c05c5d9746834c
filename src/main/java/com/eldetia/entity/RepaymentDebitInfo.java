/*
 * Holds a response envelope whose Data member wraps a list of row objects. Each row is a flat set
 * of text and untyped fields, and nothing in it is computed. The classes only store and return
 * what is set on them, with no validation, defaults or conversion. A value that was never set
 * therefore reads back as null, or as 0 for the int Code. The nested types are static, so
 * ContentBean and row instances can be created without an outer RepaymentDebitInfo. Only the
 * innermost row type is Serializable.
 */
package com.eldetia.entity;

import java.io.Serializable;
import java.util.List;

public class RepaymentDebitInfo {
    private String $id;
    /**
     * Code is a primitive int, so it starts at 0. A caller cannot tell a Code that was never set
     * from one that was set to 0.
     */
    private int Code;
    private String Message;
    private ContentBean Data;
    /**
     * Content2 is typed Object, so it accepts any value. Reading it needs an instanceof check
     * before a cast, because a mismatched cast throws ClassCastException.
     */
    private Object Content2;
    private String Token;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        // The parameter has the same name as the field, so the this. qualifier is what reaches the
        // field. Without it the parameter would be assigned to itself and the field would stay
        // null.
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
        // field. Renaming the parameter to Data would turn this line into a self-assignment.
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
     * ContentBean is declared static, so it holds no hidden reference to an envelope. It can be
     * built on its own, as in new RepaymentDebitInfo.ContentBean().
     */
    public static class ContentBean {
        private String $id;
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public List<$valuesBean> get$values() {
            // Returns the same List object that was set, not a copy, so adding or removing rows
            // through the result changes this bean. The result is null until set$values is called,
            // so check it before iterating.
            return $values;
        }

        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * Implementing Serializable lets a single row be written with Java object serialization,
         * which works because the class is static. The enclosing ContentBean and
         * RepaymentDebitInfo are not Serializable, so a whole response cannot be written that way.
         * Every Object field must hold a serializable value at write time, or writeObject throws
         * NotSerializableException.
         */
        public static class $valuesBean implements Serializable {
            private String $id;
            private String Id;
            private String BId;
            private String OrderId;
            private String PfoId;
            private String UId;
            private String WithHoldState;
            /**
             * WMoney and BorrowTotal are kept as text, so any arithmetic needs a parse first, for
             * example new BigDecimal("12.50"). A null or non-numeric value makes that parse throw.
             */
            private String WMoney;
            private String UserName;
            private String RealName;
            private String BorrowTotal;
            private String CardId;
            private String BankCardNo;
            private String CreateTime;
            /**
             * PayTime through RefundDesc are typed Object, so their getters give no type to rely
             * on. Any cast must match the type of the value that was actually stored.
             */
            private Object PayTime;
            private Object DealCode;
            private Object DealMsg;
            private Object AisleOrderId;
            private Object Fee;
            private Object NeedSms;
            private Object Remark;
            private Object Des;
            private Object OrderTime;
            private Object DealTime;
            private Object RefundNo;
            private Object RefundAmount;
            private Object RefundTime;
            private Object RefundDesc;

            private String StoreNo;
            private String StoreName;

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String storeNo) {
                StoreNo = storeNo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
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

            public String getBId() {
                return BId;
            }

            public void setBId(String BId) {
                this.BId = BId;
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public String getPfoId() {
                return PfoId;
            }

            public void setPfoId(String PfoId) {
                this.PfoId = PfoId;
            }

            /**
             * Under JavaBeans introspection getUId yields the property name UId, because a name
             * whose first two letters are both upper case is not decapitalized. getCode, by
             * contrast, yields code, so tools that match by bean property name see both styles in
             * this class.
             */
            public String getUId() {
                return UId;
            }

            public void setUId(String UId) {
                this.UId = UId;
            }

            public String getWithHoldState() {
                return WithHoldState;
            }

            public void setWithHoldState(String WithHoldState) {
                this.WithHoldState = WithHoldState;
            }

            public String getWMoney() {
                return WMoney;
            }

            public void setWMoney(String WMoney) {
                this.WMoney = WMoney;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getBorrowTotal() {
                return BorrowTotal;
            }

            public void setBorrowTotal(String BorrowTotal) {
                this.BorrowTotal = BorrowTotal;
            }

            public String getCardId() {
                return CardId;
            }

            public void setCardId(String CardId) {
                this.CardId = CardId;
            }

            public String getBankCardNo() {
                return BankCardNo;
            }

            public void setBankCardNo(String BankCardNo) {
                this.BankCardNo = BankCardNo;
            }

            public String getCreateTime() {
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

            public Object getFee() {
                return Fee;
            }

            public void setFee(Object Fee) {
                this.Fee = Fee;
            }

            public Object getNeedSms() {
                return NeedSms;
            }

            public void setNeedSms(Object NeedSms) {
                this.NeedSms = NeedSms;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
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

            public Object getRefundNo() {
                return RefundNo;
            }

            public void setRefundNo(Object RefundNo) {
                this.RefundNo = RefundNo;
            }

            public Object getRefundAmount() {
                return RefundAmount;
            }

            /**
             * RefundAmount is typed Object while WMoney is a String. Code that totals a row's
             * amounts must handle text in one field and an arbitrary value in the other.
             */
            public void setRefundAmount(Object RefundAmount) {
                this.RefundAmount = RefundAmount;
            }

            public Object getRefundTime() {
                return RefundTime;
            }

            public void setRefundTime(Object RefundTime) {
                this.RefundTime = RefundTime;
            }

            public Object getRefundDesc() {
                return RefundDesc;
            }

            public void setRefundDesc(Object RefundDesc) {
                this.RefundDesc = RefundDesc;
            }
        }
    }
}
