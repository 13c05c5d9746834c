/*
 * Holds one result record: a numeric Code, a Msg text, a Token of any type and a single nested
 * DataBean. The DataBean carries a grade's Id, GradeType, GradeName and Sequence, two timestamps
 * kept as strings, a Flag and a long run of double-valued rates. Both classes are plain mutable
 * holders: each setter stores its argument unchanged and each getter returns the stored field,
 * with no validation, copying or derived values. The only link between the two classes is the
 * DataBean reference that the outer object keeps in Data.
 */
package com.eldetia.entity;

/**
 * The outer class and DataBean each declare a $id string, and DataBean also has a separate Id;
 * these are distinct fields and neither is derived from the other.
 */
public class RateBean {
    /**
     * Java allows a dollar sign in identifiers, and the accessor pair get$id and set$id keeps it,
     * so any code that maps this object by field or accessor name depends on that exact spelling.
     */
    private String $id;
    /**
     * Code is a primitive int, so it reads 0 until setCode is called, and an unset code cannot be
     * told apart from an explicit 0.
     */
    private int Code;
    private String Msg;
    private DataBean Data;
    /**
     * Token is typed Object, so setToken accepts any value, including null, and a caller reading
     * it must check and cast the result itself.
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

    /**
     * Returns the same DataBean instance the outer object holds, so changes made through it are
     * seen by every later getData call; it is null until setData runs.
     */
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
     * DataBean is static, so it can be built as new RateBean.DataBean() without an outer RateBean
     * and attached afterwards through setData.
     */
    public static class DataBean {
        private String $id;
        private String Id;
        private String GradeType;
        private String GradeName;
        /**
         * Sequence is a primitive int and reads 0 until set; nothing in this class orders or
         * compares beans by it.
         */
        private int Sequence;
        /**
         * GHRate through CJRate are nine primitive doubles that start at 0.0; for example new
         * RateBean.DataBean().getCJRate() returns 0.0, so an unset rate cannot be told apart from
         * a zero rate.
         */
        private double GHRate;
        private double GHZRate;
        private double GHJRate;
        private double CHRate;
        private double CHZRate;
        private double CHJRate;
        private double CRate;
        private double CZRate;
        private double CJRate;
        /**
         * CreateTime and UpdateTime are plain Strings; no parsing, format or ordering between the
         * two is enforced here.
         */
        private String CreateTime;
        private String UpdateTime;
        private boolean Flag;
        /**
         * Remark is typed Object and is null until setRemark is called.
         */
        private Object Remark;
        /**
         * The Q-suffixed rates are declared after Remark rather than next to their matching C, Z
         * and J rates, and their accessors follow this declaration order.
         */
        private double CHQRate;
        private double CQRate;
        private double GHQRate;
        /**
         * The Ykt, Yl and Hf groups each have C, Z, J and Q rates; all are independent doubles,
         * and none is computed from another.
         */
        private double YktCRate;
        private double YktZRate;
        private double YktJRate;
        private double YktQRate;
        private double YlCRate;
        private double YlZRate;
        private double YlJRate;
        private double YlQRate;
        private double WRate;
        /**
         * WSigle keeps this spelling in getWSigle and setWSigle, as HfWSigle does, so a search for
         * any other spelling finds neither accessor.
         */
        private double WSigle;
        private double HfCRate;
        private double HfZRate;
        private double HfJRate;
        private double HfQRate;
        private double HfWSigle;
        private Object MerNo;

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

        public String getGradeType() {
            return GradeType;
        }

        public void setGradeType(String GradeType) {
            this.GradeType = GradeType;
        }

        public String getGradeName() {
            return GradeName;
        }

        public void setGradeName(String GradeName) {
            this.GradeName = GradeName;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }

        public double getGHRate() {
            return GHRate;
        }

        public void setGHRate(double GHRate) {
            this.GHRate = GHRate;
        }

        public double getGHZRate() {
            return GHZRate;
        }

        public void setGHZRate(double GHZRate) {
            this.GHZRate = GHZRate;
        }

        public double getGHJRate() {
            return GHJRate;
        }

        public void setGHJRate(double GHJRate) {
            this.GHJRate = GHJRate;
        }

        public double getCHRate() {
            return CHRate;
        }

        public void setCHRate(double CHRate) {
            this.CHRate = CHRate;
        }

        public double getCHZRate() {
            return CHZRate;
        }

        public void setCHZRate(double CHZRate) {
            this.CHZRate = CHZRate;
        }

        public double getCHJRate() {
            return CHJRate;
        }

        public void setCHJRate(double CHJRate) {
            this.CHJRate = CHJRate;
        }

        public double getCRate() {
            return CRate;
        }

        public void setCRate(double CRate) {
            this.CRate = CRate;
        }

        public double getCZRate() {
            return CZRate;
        }

        public void setCZRate(double CZRate) {
            this.CZRate = CZRate;
        }

        public double getCJRate() {
            return CJRate;
        }

        public void setCJRate(double CJRate) {
            this.CJRate = CJRate;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        /**
         * Flag is a primitive boolean, false until set; its getter follows the boolean form isFlag
         * rather than getFlag.
         */
        public boolean isFlag() {
            return Flag;
        }

        public void setFlag(boolean Flag) {
            this.Flag = Flag;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public double getCHQRate() {
            return CHQRate;
        }

        public void setCHQRate(double CHQRate) {
            this.CHQRate = CHQRate;
        }

        public double getCQRate() {
            return CQRate;
        }

        public void setCQRate(double CQRate) {
            this.CQRate = CQRate;
        }

        public double getGHQRate() {
            return GHQRate;
        }

        public void setGHQRate(double GHQRate) {
            this.GHQRate = GHQRate;
        }

        public double getYktCRate() {
            return YktCRate;
        }

        public void setYktCRate(double YktCRate) {
            this.YktCRate = YktCRate;
        }

        public double getYktZRate() {
            return YktZRate;
        }

        public void setYktZRate(double YktZRate) {
            this.YktZRate = YktZRate;
        }

        public double getYktJRate() {
            return YktJRate;
        }

        public void setYktJRate(double YktJRate) {
            this.YktJRate = YktJRate;
        }

        public double getYktQRate() {
            return YktQRate;
        }

        public void setYktQRate(double YktQRate) {
            this.YktQRate = YktQRate;
        }

        public double getYlCRate() {
            return YlCRate;
        }

        public void setYlCRate(double YlCRate) {
            this.YlCRate = YlCRate;
        }

        public double getYlZRate() {
            return YlZRate;
        }

        public void setYlZRate(double YlZRate) {
            this.YlZRate = YlZRate;
        }

        public double getYlJRate() {
            return YlJRate;
        }

        public void setYlJRate(double YlJRate) {
            this.YlJRate = YlJRate;
        }

        public double getYlQRate() {
            return YlQRate;
        }

        public void setYlQRate(double YlQRate) {
            this.YlQRate = YlQRate;
        }

        public double getWRate() {
            return WRate;
        }

        public void setWRate(double WRate) {
            this.WRate = WRate;
        }

        public double getWSigle() {
            return WSigle;
        }

        public void setWSigle(double WSigle) {
            this.WSigle = WSigle;
        }

        public double getHfCRate() {
            return HfCRate;
        }

        public void setHfCRate(double HfCRate) {
            this.HfCRate = HfCRate;
        }

        public double getHfZRate() {
            return HfZRate;
        }

        public void setHfZRate(double HfZRate) {
            this.HfZRate = HfZRate;
        }

        public double getHfJRate() {
            return HfJRate;
        }

        public void setHfJRate(double HfJRate) {
            this.HfJRate = HfJRate;
        }

        public double getHfQRate() {
            return HfQRate;
        }

        public void setHfQRate(double HfQRate) {
            this.HfQRate = HfQRate;
        }

        public double getHfWSigle() {
            return HfWSigle;
        }

        public void setHfWSigle(double HfWSigle) {
            this.HfWSigle = HfWSigle;
        }

        /**
         * Returns MerNo as stored, typed Object and null until setMerNo is called.
         */
        public Object getMerNo() {
            return MerNo;
        }

        public void setMerNo(Object MerNo) {
            this.MerNo = MerNo;
        }
    }
}
