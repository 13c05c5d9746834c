/*
 * Holds a response envelope for a single grade entry: Code, Message, a ContentBean under Data, an
 * untyped Content2 and a String Token. Unlike the two list responses, Data here is the entry
 * itself with no $values wrapper, the status text field is Message rather than Msg, and Token is a
 * String rather than an Object. ContentBean keeps the grade fields and the GH, CH and C rate
 * groups without their Q members, and it has no Ykt, Yl, W or Hf fields.
 */
package com.eldetia.entity;

public class ShareDetailModel {

    private String $id;
    private int Code;
    /**
     * Named Message, whereas the list responses use Msg, so code handling both kinds must read
     * different accessors.
     */
    private String Message;
    /**
     * A single ContentBean, null until set, so callers check it before reading rates.
     */
    private ContentBean Data;
    /**
     * Typed Object, so any value type can be stored, and it needs a check or cast before use.
     */
    private Object Content2;
    /**
     * Typed String here, so a non-string token cannot be assigned, unlike the Object Token of the
     * other two envelopes.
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

    /**
     * The parameter is lower-case data, so this plain assignment reaches the field Data without a
     * this prefix. If the parameter were renamed Data, the line would assign the parameter to
     * itself and leave the field unchanged.
     */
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
     * Static, so it can be created without a ShareDetailModel instance. Its rate fields are a
     * subset of those in ShareConfigListInfo entries.
     */
    public static class ContentBean {

        private String $id;
        private String Id;
        private String GradeType;
        private String GradeName;
        /**
         * Defaults to 0 when not set.
         */
        private int Sequence;
        /**
         * The GH, CH and C groups stop at the J field here, so GHQRate, CHQRate and CQRate from
         * the list entries have no counterpart in this class.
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
        private String CreateTime;
        private String UpdateTime;
        /**
         * Reads false when never set, and the accessor is isFlag, so bean introspection names the
         * property flag.
         */
        private boolean Flag;
        /**
         * Remark and MerNo are Object, so they accept any value type and must be cast when read.
         */
        private Object Remark;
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

        public Object getMerNo() {
            return MerNo;
        }

        public void setMerNo(Object MerNo) {
            this.MerNo = MerNo;
        }
    }
}
