/*
 * Holds a response envelope whose Data is a ContentBean that wraps an $id and a list of
 * $valuesBean rows, each row carrying order, user, card and amount fields. Reading one row takes
 * getData(), then get$values(), then an index or loop, and either of the first two steps can yield
 * null on a partly filled instance. The list is stored and returned as the same reference, so
 * changes made through it are shared. None of the three classes implements Serializable.
 */
package com.eldetia.entity;

import java.util.List;

public class DebitModel {


    private String $id;
    private int Code;
    /**
     * Unlike the other envelopes in this package, the text field here is named Message and is read
     * through getMessage, not getMsg.
     */
    private String Message;
    /**
     * Data is typed ContentBean, and getData and setData use that type, so each response carries a
     * list of rows rather than a single record.
     */
    private ContentBean Data;
    /**
     * Content2 is Object and may hold anything or null; readers must check its type before
     * casting.
     */
    private Object Content2;
    /**
     * Token is a String here but Object in ApplyRepaymentInfo_New and BillDetailsModel, so it can
     * be copied between them only as a String or after a cast.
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
     * ContentBean is static, so it is created as new DebitModel.ContentBean() without a DebitModel
     * instance.
     */
    public static class ContentBean {

        private String $id;
        /**
         * $values is null until set. A for-each loop over get$values() then throws
         * NullPointerException, while an empty list simply gives zero iterations.
         */
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this ContentBean.
         */
        public List<$valuesBean> get$values() {
            return $values;
        }

        /**
         * Keeps the caller's list reference. Rows the caller adds to that list afterwards also
         * appear through get$values().
         */
        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * The dollar sign is legal in a class name, so $valuesBean is an ordinary static nested
         * type, referenced as DebitModel.ContentBean.$valuesBean.
         */
        public static class $valuesBean {

            private String $id;
            private String Id;
            private String BId;
            private String OrderId;
            private String UId;//'用户id';
            private String PfoState;//终态
            private String UserName;//'用户账号';
            /**
             * BorrowTotal, ChargeTotal and ForPayMoney are doubles that default to 0.0. No method
             * here relates them to each other, so any rule tying one to another is up to the
             * caller.
             */
            private double BorrowTotal;// '代付实际';
            private double ChargeTotal;// '清算费用';
            private double ForPayMoney;// '代付金额';
            /**
             * CreateTime is a String while PayTime is Object, so reading PayTime as text needs a
             * type check or String.valueOf.
             */
            private String CreateTime;
            private Object PayTime;
            private String BankName;//'银行卡名';
            private String BankCardNo;//'银行卡号';
            private String RealName;//'真实名称';
            private String CardId;
            private Object DealCode;//'接口状态码';
            private Object DealMsg;//'接口状态内容';
            private Object AisleOrderId;//'渠道订单号';
            /**
             * Fee is Object here, not double as in ApplyRepaymentInfo_New.DataBean, so summing
             * fees needs a check such as instanceof Number before calling doubleValue.
             */
            private Object Fee;
            private Object Remark;
            private Object Des;
            private Object OrderTime;//'渠道处理时间';
            private Object DealTime;//'渠道受理时间';
            private Object MerNo;//'商户号';

            /**
             * The MerNo accessors come before the others, but method order has no effect in Java.
             */
            public Object getMerNo() {
                return MerNo;
            }

            public void setMerNo(Object merNo) {
                MerNo = merNo;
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

            public String getUId() {
                return UId;
            }

            public void setUId(String UId) {
                this.UId = UId;
            }

            /**
             * getPfoState returns the stored String; no fixed set of states is enforced by
             * setPfoState.
             */
            public String getPfoState() {
                return PfoState;
            }

            public void setPfoState(String PfoState) {
                this.PfoState = PfoState;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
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

            public double getForPayMoney() {
                return ForPayMoney;
            }

            public void setForPayMoney(double ForPayMoney) {
                this.ForPayMoney = ForPayMoney;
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

            public String getBankName() {
                return BankName;
            }

            public void setBankName(String BankName) {
                this.BankName = BankName;
            }

            public String getBankCardNo() {
                return BankCardNo;
            }

            public void setBankCardNo(String BankCardNo) {
                this.BankCardNo = BankCardNo;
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

            /**
             * getFee returns null when no fee was set, so arithmetic on it must handle null first.
             */
            public Object getFee() {
                return Fee;
            }

            public void setFee(Object Fee) {
                this.Fee = Fee;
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

            /**
             * setDealTime stores any Object or null, ending the row's accessors.
             */
            public void setDealTime(Object DealTime) {
                this.DealTime = DealTime;
            }
        }
    }
}
