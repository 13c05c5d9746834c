/*
 * Wraps a result of Code, Message and Token around a Data field of type ContentBean, which holds
 * an $id and a list of $valuesBean records. Each record carries string identifiers, names,
 * GradeType, TradeType and ShareState, the double amounts CTotal, Rate, Money and Total, and a few
 * Object-typed fields. A reader goes from the outer object through getData and get$values to each
 * list element, and any of these links can be null because nothing here initialises them. All
 * three classes are mutable holders whose setters store their arguments unchanged.
 */
package com.eldetia.entity;

import java.util.List;

/**
 * Compared with RateBean, the text field here is Message rather than Msg, Token is a String rather
 * than an Object, and Content2 is an extra Object-typed field.
 */
public class Rebate2Info {
    private String $id;
    private int Code;
    private String Message;
    /**
     * The field is named Data but its type is ContentBean, and getData and setData use that type,
     * so no cast is needed to reach the list.
     */
    private ContentBean Data;
    /**
     * Content2 is typed Object and is null until set; no method here reads it.
     */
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

    public void setData(ContentBean Data) {
        this.Data = Data;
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
     * ContentBean is static, so it can be created as new Rebate2Info.ContentBean() without an
     * outer instance.
     */
    public static class ContentBean {
        private String $id;
        /**
         * No empty list is created by default, so get$values returns null until set$values is
         * called, and looping over it needs a null check first.
         */
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        /**
         * Returns the stored list reference itself, so adding or removing elements through it
         * changes this ContentBean's contents directly.
         */
        public List<$valuesBean> get$values() {
            return $values;
        }

        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * $valuesBean is static inside ContentBean and is built as new
         * Rebate2Info.ContentBean.$valuesBean(); the dollar sign is part of the type name.
         */
        public static class $valuesBean {
            private String $id;
            private String Id;
            private String UId;
            private String SUId;
            private String ChargeId;
            private String GradeType;
            private String Name;
            private String UserName;
            private String OUserName;
            private String OReadName;
            /**
             * CTotal, Rate, Money and Total are independent doubles that start at 0.0; none is
             * computed from another here, so setting Rate to 0.5 and CTotal to 100 still leaves
             * getMoney() at 0.0.
             */
            private double CTotal;
            private double Rate;
            private double Money;
            private String CreateTime;
            /**
             * ShareState is a String, not a boolean, so any comparison against it is text-based
             * and a null result means it was never set.
             */
            private String ShareState;
            /**
             * UpdateTime is typed Object while CreateTime above is a String, so the two timestamps
             * read back as different types.
             */
            private Object UpdateTime;
            private Object Remark;
            /**
             * MerNo is typed Object and null until set, matching the MerNo field in
             * RateBean.DataBean.
             */
            private Object MerNo;
            private double Total;
            private String TradeType;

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

            public String getUId() {
                return UId;
            }

            public void setUId(String UId) {
                this.UId = UId;
            }

            public String getSUId() {
                return SUId;
            }

            public void setSUId(String SUId) {
                this.SUId = SUId;
            }

            public String getChargeId() {
                return ChargeId;
            }

            public void setChargeId(String ChargeId) {
                this.ChargeId = ChargeId;
            }

            public String getGradeType() {
                return GradeType;
            }

            public void setGradeType(String GradeType) {
                this.GradeType = GradeType;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getOUserName() {
                return OUserName;
            }

            public void setOUserName(String OUserName) {
                this.OUserName = OUserName;
            }

            public String getOReadName() {
                return OReadName;
            }

            public void setOReadName(String OReadName) {
                this.OReadName = OReadName;
            }

            public double getCTotal() {
                return CTotal;
            }

            public void setCTotal(double CTotal) {
                this.CTotal = CTotal;
            }

            public double getRate() {
                return Rate;
            }

            public void setRate(double Rate) {
                this.Rate = Rate;
            }

            public double getMoney() {
                return Money;
            }

            public void setMoney(double Money) {
                this.Money = Money;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getShareState() {
                return ShareState;
            }

            public void setShareState(String ShareState) {
                this.ShareState = ShareState;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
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

            public double getTotal() {
                return Total;
            }

            public void setTotal(double Total) {
                this.Total = Total;
            }

            /**
             * Returns the stored TradeType text, null until setTradeType is called; this is the
             * last accessor of the record.
             */
            public String getTradeType() {
                return TradeType;
            }

            public void setTradeType(String TradeType) {
                this.TradeType = TradeType;
            }
        }
    }
}
