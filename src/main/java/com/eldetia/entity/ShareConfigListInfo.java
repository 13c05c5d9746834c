/*
 * Holds a response envelope whose Data part lists grade entries, each with a name, a Sequence
 * number and many rate fields. The layout matches SelectDevelopDetailData: Code, Msg, Data and an
 * Object Token at the top, a DataBean wrapping a $values list, and one static $valuesBean per
 * entry. Each accessor only reads or writes its field, so no rate is checked, derived or rounded
 * here. Most rates come in groups of four: GH, CH, C, Ykt, Yl and Hf each have a first field
 * followed by fields whose names add Z, J and Q. WRate, WSigle and HfWSigle stand alone.
 */
package com.eldetia.entity;

import java.util.List;

public class ShareConfigListInfo {

    private String $id;
    /**
     * Primitive int, so an absent code reads 0.
     */
    private int Code;
    private String Msg;
    private DataBean Data;
    /**
     * Object-typed, so it takes any value type, and readers must check or cast it.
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
     * Same wrapping as in SelectDevelopDetailData, with the entries under $values rather than
     * directly under Data.
     */
    public static class DataBean {

        private String $id;
        /**
         * Null until set, so a missing list differs from an empty one.
         */
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        /**
         * Hands back the stored list, not a copy, so changes to the result change this object.
         */
        public List<$valuesBean> get$values() {
            return $values;
        }

        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * One grade entry. Because it is static, a reflective mapper can create it without an
         * enclosing DataBean.
         */
        public static class $valuesBean {

            private String $id;
            private String Id;
            /**
             * GradeType is a String here, in SelectDevelopDetailData records and in
             * ShareDetailModel.ContentBean, so values must be compared with equals, not ==.
             */
            private String GradeType;
            private String GradeName;
            /**
             * Defaults to 0. Nothing here sorts the $values list by it, so any ordering is left to
             * the caller.
             */
            private int Sequence;
            /**
             * The GH group is GHRate plus its Z, J and Q fields, all doubles at 0.0 until set,
             * with no relation among them enforced.
             */
            private double GHRate;
            private double GHZRate;
            private double GHJRate;
            private double GHQRate;
            /**
             * The CH group has the same four-field layout. ShareDetailModel.ContentBean has these
             * fields too, except the Q one.
             */
            private double CHRate;
            private double CHZRate;
            private double CHJRate;
            private double CHQRate;
            /**
             * In the C group, the first field is CRate itself and the next three add Z, J and Q.
             */
            private double CRate;
            private double CZRate;
            private double CJRate;
            private double CQRate;
            /**
             * Ykt, Yl and Hf groups begin with a C-suffixed field instead of a plain Rate field,
             * followed by Z, J and Q.
             */
            private double YktCRate;
            private double YktZRate;
            private double YktJRate;
            private double YktQRate;
            private double YlCRate;
            private double YlZRate;
            private double YlJRate;
            private double YlQRate;
            /**
             * WRate and WSigle have no Z, J or Q siblings, and HfWSigle further down pairs with
             * WSigle.
             */
            private double WRate;
            private double WSigle;
            /**
             * Both timestamps are Strings here and are never parsed by this class, whereas
             * SelectDevelopDetailData types its UpdateTime as Object.
             */
            private String CreateTime;
            private String UpdateTime;
            /**
             * A primitive boolean, so it reads false when never set. Its accessor is isFlag, from
             * which bean introspection derives the property name flag, while the field itself is
             * Flag.
             */
            private boolean Flag;
            /**
             * Remark and MerNo are Object, so they accept any value type and need a cast when
             * read.
             */
            private Object Remark;
            private Object MerNo;
            /**
             * The Hf group repeats the C, Z, J, Q pattern of Ykt and Yl, and HfWSigle after it
             * corresponds to WSigle.
             */
            private double HfCRate;
            private double HfZRate;
            private double HfJRate;
            private double HfQRate;
            private double HfWSigle;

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

            public double getGHQRate() {
                return GHQRate;
            }

            public void setGHQRate(double GHQRate) {
                this.GHQRate = GHQRate;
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

            public double getCHQRate() {
                return CHQRate;
            }

            public void setCHQRate(double CHQRate) {
                this.CHQRate = CHQRate;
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

            public double getCQRate() {
                return CQRate;
            }

            public void setCQRate(double CQRate) {
                this.CQRate = CQRate;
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
             * Uses the is prefix, which bean conventions allow only for a primitive boolean
             * property.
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

            public Object getMerNo() {
                return MerNo;
            }

            public void setMerNo(Object MerNo) {
                this.MerNo = MerNo;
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
        }
    }
}
