/*
 * Holds a record with a string id, an int Code, a Msg string, a Token of any type and one nested
 * DataBean of rates, an amount and counts. Every field is private and has its own getter and
 * setter, which read or assign it directly with no checks, conversion or copying. Nothing here
 * requires a call order. A field that was never set reads as null, 0 or 0.0.
 */
package com.eldetia.entity;

/**
 * 获取用户等级信息实体类
 */

public class LevelModel {

    /**
     * $ is a legal Java identifier character, so the accessors are get$id and set$id. Like every
     * other reference field here, it stays null until its setter runs.
     */
    private String $id;
    /**
     * Because this is a primitive int, an instance whose setCode was never called reports 0, and a
     * caller cannot tell that apart from an explicit 0.
     */
    private int Code;
    private String Msg;
    private DataBean Data;
    /**
     * This field is declared as Object, so any value can be stored. Callers of getToken must cast
     * it or check instanceof before using it as a specific type.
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
     * This is a static nested class, so it can be created without an outer LevelModel. setData
     * links it to the outer object by reference. If Data was never set, getData returns null and
     * callers must check before reading the rates.
     */
    public static class DataBean {

        private String $id;
        private String Id;
        private String GradeType;
        /**
         * The five rate fields and Amount are doubles that default to 0.0. They are stored exactly
         * as set, with no rounding or range check: setGHRate(0.006) followed by getGHRate()
         * returns 0.006.
         */
        private double GHRate;
        private double CHRate;
        private double CRate;
        private double ZRate;
        private double GHZRate;
        private double Amount;
        /**
         * ZCount and JCount default to 0. Their setters accept negative values unchanged.
         */
        private int ZCount;
        private int JCount;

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

        public double getGHRate() {
            return GHRate;
        }

        public void setGHRate(double GHRate) {
            this.GHRate = GHRate;
        }

        public double getCHRate() {
            return CHRate;
        }

        public void setCHRate(double CHRate) {
            this.CHRate = CHRate;
        }

        public double getCRate() {
            return CRate;
        }

        public void setCRate(double CRate) {
            this.CRate = CRate;
        }

        public double getZRate() {
            return ZRate;
        }

        public void setZRate(double ZRate) {
            this.ZRate = ZRate;
        }

        public double getGHZRate() {
            return GHZRate;
        }

        public void setGHZRate(double GHZRate) {
            this.GHZRate = GHZRate;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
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
    }
}
