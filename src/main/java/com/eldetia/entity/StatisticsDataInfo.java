/*
 * Holds a response with a status code, a message, an Object-typed token and one DataBean of
 * whole-number totals plus two Object fields. It is only private fields behind plain getters and
 * setters, with no checks, defaults beyond Java's own, or derived values.
 */
package com.eldetia.entity;

public class StatisticsDataInfo {

    private String $id;
    private int Code;
    private String Msg;
    private DataBean Data;
    /**
     * The token is typed Object, so any value or null is accepted, and the caller decides how to
     * interpret it.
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

    public static class DataBean {

        private String $id;
        /**
         * The sums, counts and amounts are int, so they default to 0 and hold only whole numbers
         * up to 2,147,483,647. A fractional amount must be rounded by whoever sets it, and adding
         * two large totals can overflow silently into a negative value.
         */
        private int Sum;
        /**
         * The lower-case num sits beside Sum and is reached through getNum and setNum. The two are
         * separate values that nothing here keeps consistent with each other.
         */
        private int num;
        private int RepaymentSum;
        private int Loanamount;
        private int TotalRepaymentSum;
        private int Totalturnover;
        private int DirectPush;
        private int DirectPushNum;
        private int Btween;
        private int BtweenNum;
        /**
         * Device and PlatFormName are Object, so they may hold any type or null, and callers must
         * test the runtime type before casting.
         */
        private Object Device;
        private Object PlatFormName;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public int getSum() {
            return Sum;
        }

        public void setSum(int Sum) {
            this.Sum = Sum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getRepaymentSum() {
            return RepaymentSum;
        }

        public void setRepaymentSum(int RepaymentSum) {
            this.RepaymentSum = RepaymentSum;
        }

        public int getLoanamount() {
            return Loanamount;
        }

        public void setLoanamount(int Loanamount) {
            this.Loanamount = Loanamount;
        }

        public int getTotalRepaymentSum() {
            return TotalRepaymentSum;
        }

        public void setTotalRepaymentSum(int TotalRepaymentSum) {
            this.TotalRepaymentSum = TotalRepaymentSum;
        }

        public int getTotalturnover() {
            return Totalturnover;
        }

        public void setTotalturnover(int Totalturnover) {
            this.Totalturnover = Totalturnover;
        }

        public int getDirectPush() {
            return DirectPush;
        }

        public void setDirectPush(int DirectPush) {
            this.DirectPush = DirectPush;
        }

        public int getDirectPushNum() {
            return DirectPushNum;
        }

        public void setDirectPushNum(int DirectPushNum) {
            this.DirectPushNum = DirectPushNum;
        }

        public int getBtween() {
            return Btween;
        }

        public void setBtween(int Btween) {
            this.Btween = Btween;
        }

        public int getBtweenNum() {
            return BtweenNum;
        }

        public void setBtweenNum(int BtweenNum) {
            this.BtweenNum = BtweenNum;
        }

        public Object getDevice() {
            return Device;
        }

        public void setDevice(Object Device) {
            this.Device = Device;
        }

        public Object getPlatFormName() {
            return PlatFormName;
        }

        public void setPlatFormName(Object PlatFormName) {
            this.PlatFormName = PlatFormName;
        }
    }
}
