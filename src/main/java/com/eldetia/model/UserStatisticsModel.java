/*
 * Holds a parsed server reply: a numeric code, a message, a token and a nested Data object of
 * integer counters and sums, each a public field with a matching getter and setter. If a mapper
 * binds by field name, renaming any field here would stop its value from being filled.
 */
package com.eldetia.model;

public class UserStatisticsModel {
    /**
     * $id is a valid Java field name, and its accessors keep the dollar sign as get$id and set$id.
     */
    public int $id;
    public int Code;
    /**
     * The field Data shares its name with its type; in signatures Data means the type, while
     * inside method bodies the name refers to the field.
     */
    public Data Data;
    public String Msg;
    public String Token;

    public int get$id() {
        return $id;
    }

    public void set$id(int $id) {
        this.$id = $id;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    /**
     * Data is a non-static inner class, so each instance needs an enclosing UserStatisticsModel,
     * and a reflection-based mapper would have to supply one to create it.
     */
    public class Data {
        public int $id;
        /**
         * Every counter is a primitive int, so a key missing from the reply leaves it at 0 rather
         * than null.
         */
        public int JBCount;
        public int JRZCount;
        public int RZCount;
        public int ZCount;
        public int JCount;
        public int ZRZCount;
        /**
         * The sums RepaymentSum, TotalRepaymentSum, Loanamount and Totalturnover are plain ints,
         * so a reply value with a fractional part or above 2147483647 has no exact form here.
         */
        public int RepaymentSum;
        public int Count;
        public int BKCount;
        public int ZBCount;
        public int NZBCount;
        public int TotalRepaymentSum;
        public int Loanamount;
        public int Totalturnover;

        public int get$id() {
            return $id;
        }

        public void set$id(int $id) {
            this.$id = $id;
        }

        public int getJBCount() {
            return JBCount;
        }

        public void setJBCount(int JBCount) {
            this.JBCount = JBCount;
        }

        public int getJRZCount() {
            return JRZCount;
        }

        public void setJRZCount(int JRZCount) {
            this.JRZCount = JRZCount;
        }

        public int getRZCount() {
            return RZCount;
        }

        public void setRZCount(int RZCount) {
            this.RZCount = RZCount;
        }

        public int getZCount() {
            return ZCount;
        }

        public void setZCount(int ZCount) {
            this.ZCount = ZCount;
        }

        public int getJCount() {
            return JCount;
        }

        public void setJCount(int JCount) {
            this.JCount = JCount;
        }

        public int getZRZCount() {
            return ZRZCount;
        }

        public void setZRZCount(int ZRZCount) {
            this.ZRZCount = ZRZCount;
        }

        public int getRepaymentSum() {
            return RepaymentSum;
        }

        public void setRepaymentSum(int RepaymentSum) {
            this.RepaymentSum = RepaymentSum;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public int getBKCount() {
            return BKCount;
        }

        public void setBKCount(int BKCount) {
            this.BKCount = BKCount;
        }

        public int getZBCount() {
            return ZBCount;
        }

        public void setZBCount(int ZBCount) {
            this.ZBCount = ZBCount;
        }

        public int getNZBCount() {
            return NZBCount;
        }

        public void setNZBCount(int NZBCount) {
            this.NZBCount = NZBCount;
        }

        public int getTotalRepaymentSum() {
            return TotalRepaymentSum;
        }

        public void setTotalRepaymentSum(int TotalRepaymentSum) {
            this.TotalRepaymentSum = TotalRepaymentSum;
        }

        public int getLoanamount() {
            return Loanamount;
        }

        public void setLoanamount(int Loanamount) {
            this.Loanamount = Loanamount;
        }

        public int getTotalturnover() {
            return Totalturnover;
        }

        public void setTotalturnover(int Totalturnover) {
            this.Totalturnover = Totalturnover;
        }
    }
}
