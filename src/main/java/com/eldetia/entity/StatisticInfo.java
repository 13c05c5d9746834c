/*
 * Holds a response made of a status code, a message and a data block, which in turn holds a list
 * of records. Each level of nesting is its own class: the outer class owns one DataBean, and that
 * DataBean owns a list of $valuesBean entries. Every member is a private field with a public
 * getter and setter that store or return the value directly, with no checks, copies or derived
 * values. No order of calls is required, and nothing here creates the nested objects. Unset
 * reference fields read as null, and unset primitives read as 0, 0.0 or false. Many fields are
 * typed Object, so whoever sets them decides what type of value they hold.
 */
package com.eldetia.entity;

import java.util.List;

/**
 * Field names start with a capital letter or a dollar sign, while the accessors follow JavaBean
 * naming. A tool that reads properties through getters therefore sees names such as code and msg,
 * whereas a tool that reads fields sees Code and Msg. Renaming a field or an accessor can change
 * which external keys line up with it.
 */
public class StatisticInfo {

    /**
     * The dollar sign is a legal Java identifier character, and the accessor pair get$id/set$id
     * keeps it. The same name recurs in each nested class, so each level carries its own
     * independent $id value.
     */
    private String $id;
    /**
     * This is a primitive int, so an object whose code was never set reports 0 rather than null,
     * and that cannot be told apart from an explicit 0.
     */
    private int Code;
    /**
     * Nothing ties the message to Code, so a caller that reads one should not assume the other was
     * set.
     */
    private String Msg;
    /**
     * This stays null until setData is called. Callers that chain getData().get$values() must
     * check for null at each step.
     */
    private DataBean Data;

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

    /**
     * Replaces the whole nested block by reference; the previous DataBean, if any, is no longer
     * reachable through this object.
     */
    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * This is a static nested class, so it can be created without an outer StatisticInfo instance
     * and keeps no reference to one.
     */
    public static class DataBean {

        private String $id;
        /**
         * The list may be null or empty, and nothing here tells the two apart; iterating over it
         * needs a null check first.
         */
        private List<$valuesBean> $values;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public List<$valuesBean> get$values() {
            return $values;
        }

        /**
         * Stores the caller's list itself rather than a copy, and get$values hands out that same
         * list. Adding or removing entries through either reference is therefore seen by both.
         */
        public void set$values(List<$valuesBean> $values) {
            this.$values = $values;
        }

        /**
         * One entry of the $values list, again a static nested class with only fields and plain
         * accessors. Its name starts with a dollar sign, which is legal but must be written
         * exactly, as in StatisticInfo.DataBean.$valuesBean.
         */
        public static class $valuesBean {

            private String $id;
            private String Id;
            private String UserName;
            private String GradeName;
            private String PassWord;
            /**
             * Fields typed Object, like this one, accept any value, including a String, a number,
             * a map or null. Callers must check the runtime type before casting, and a wrong cast
             * fails with ClassCastException in the caller, not here.
             */
            private Object NickName;
            private String GradeType;
            private String HeadUrl;
            private String RealName;
            private Object Sex;
            private Object CardId;
            private Object Age;
            private Object Birthday;
            private Object Marital;
            private String UserState;
            private Object Address;
            private Object Province;
            private Object City;
            private Object Village;
            private Object Phone;
            private Object Email;
            private Object ContactPeople;
            private Object ContactPhone;
            /**
             * The credit and rate fields are double, so they default to 0.0 and hold binary
             * floating-point values. A decimal such as 0.1 is stored only approximately, which
             * matters when these values are summed or compared for equality.
             */
            private double CreditScore;
            private double CreditLimit;
            private double GeneralRate;
            private double CleverRate;
            private double CashRate;
            /**
             * The underscore carries into getParent_Id and setParent_Id. JavaBean decapitalisation
             * therefore gives the property name parent_Id, while the field is Parent_Id.
             */
            private String Parent_Id;
            /**
             * LevelId_1 to LevelId_10 and Sid_1 to Sid_10 form ten numbered pairs, but their types
             * differ. Pairs 2 and 6 are String and the rest are Object, so code that handles all
             * ten alike cannot use one static type for them.
             */
            private Object LevelId_1;
            private Object Sid_1;
            /**
             * This and Sid_2 return text as stored; a caller that needs a number must parse it and
             * handle a null or malformed value itself.
             */
            private String LevelId_2;
            private String Sid_2;
            private Object LevelId_3;
            private Object Sid_3;
            private Object LevelId_4;
            private Object Sid_4;
            private Object LevelId_5;
            private Object Sid_5;
            private String LevelId_6;
            private String Sid_6;
            private Object LevelId_7;
            private Object Sid_7;
            private Object LevelId_8;
            private Object Sid_8;
            private Object LevelId_9;
            private Object Sid_9;
            private Object LevelId_10;
            private Object Sid_10;
            /**
             * CreateTime is kept as a String, while UpdateTime and DeleteTime are Object. No
             * parsing or time-zone handling happens here, so any date arithmetic must first
             * convert the value.
             */
            private String CreateTime;
            private Object UpdateTime;
            private Object DeleteTime;
            /**
             * The accessor for this boolean is isFlag rather than getFlag, so getter-based tools
             * report a property named flag. It reads false when never set.
             */
            private boolean Flag;
            private Object Remark;
            private String IsPay;
            private Object FCardUrl;
            private Object BCardUrl;
            private Object HandUrl;
            /**
             * This int defaults to 0. No unit or range is enforced here, so zero and negative
             * values are stored as given.
             */
            private int GPSInterval;
            /**
             * Unlike its neighbours, this field name starts in lower case, while its accessors are
             * getState and setState. Field-based and getter-based naming therefore agree on state,
             * even though they differ in case for most other fields.
             */
            private Object state;
            /**
             * SId is a separate field from the numbered Sid_1 to Sid_10 and differs from them in
             * case as well as suffix. Because its first two letters are upper case, JavaBean
             * decapitalisation leaves the property name as SId.
             */
            private String SId;
            private Object Nation;
            private Object DevelopSum;
            private Object ProvinceCode;
            private Object CityCode;
            private Object TownCode;
            private Object Token;
            private Object MerNo;
            private Object Authority;
            private Object ValidDate;
            private Object GesturePwd;
            private Object ShareUrl;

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

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            public String getPassWord() {
                return PassWord;
            }

            public void setPassWord(String PassWord) {
                this.PassWord = PassWord;
            }

            public Object getNickName() {
                return NickName;
            }

            public void setNickName(Object NickName) {
                this.NickName = NickName;
            }

            public String getGradeType() {
                return GradeType;
            }

            public void setGradeType(String GradeType) {
                this.GradeType = GradeType;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String HeadUrl) {
                this.HeadUrl = HeadUrl;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public Object getSex() {
                return Sex;
            }

            public void setSex(Object Sex) {
                this.Sex = Sex;
            }

            public Object getCardId() {
                return CardId;
            }

            public void setCardId(Object CardId) {
                this.CardId = CardId;
            }

            public Object getAge() {
                return Age;
            }

            public void setAge(Object Age) {
                this.Age = Age;
            }

            public Object getBirthday() {
                return Birthday;
            }

            public void setBirthday(Object Birthday) {
                this.Birthday = Birthday;
            }

            public Object getMarital() {
                return Marital;
            }

            public void setMarital(Object Marital) {
                this.Marital = Marital;
            }

            public String getUserState() {
                return UserState;
            }

            public void setUserState(String UserState) {
                this.UserState = UserState;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public Object getProvince() {
                return Province;
            }

            public void setProvince(Object Province) {
                this.Province = Province;
            }

            public Object getCity() {
                return City;
            }

            public void setCity(Object City) {
                this.City = City;
            }

            public Object getVillage() {
                return Village;
            }

            public void setVillage(Object Village) {
                this.Village = Village;
            }

            public Object getPhone() {
                return Phone;
            }

            public void setPhone(Object Phone) {
                this.Phone = Phone;
            }

            public Object getEmail() {
                return Email;
            }

            public void setEmail(Object Email) {
                this.Email = Email;
            }

            public Object getContactPeople() {
                return ContactPeople;
            }

            public void setContactPeople(Object ContactPeople) {
                this.ContactPeople = ContactPeople;
            }

            public Object getContactPhone() {
                return ContactPhone;
            }

            public void setContactPhone(Object ContactPhone) {
                this.ContactPhone = ContactPhone;
            }

            public double getCreditScore() {
                return CreditScore;
            }

            public void setCreditScore(double CreditScore) {
                this.CreditScore = CreditScore;
            }

            public double getCreditLimit() {
                return CreditLimit;
            }

            public void setCreditLimit(double CreditLimit) {
                this.CreditLimit = CreditLimit;
            }

            public double getGeneralRate() {
                return GeneralRate;
            }

            public void setGeneralRate(double GeneralRate) {
                this.GeneralRate = GeneralRate;
            }

            public double getCleverRate() {
                return CleverRate;
            }

            public void setCleverRate(double CleverRate) {
                this.CleverRate = CleverRate;
            }

            public double getCashRate() {
                return CashRate;
            }

            public void setCashRate(double CashRate) {
                this.CashRate = CashRate;
            }

            public String getParent_Id() {
                return Parent_Id;
            }

            public void setParent_Id(String Parent_Id) {
                this.Parent_Id = Parent_Id;
            }

            public Object getLevelId_1() {
                return LevelId_1;
            }

            public void setLevelId_1(Object LevelId_1) {
                this.LevelId_1 = LevelId_1;
            }

            public Object getSid_1() {
                return Sid_1;
            }

            public void setSid_1(Object Sid_1) {
                this.Sid_1 = Sid_1;
            }

            public String getLevelId_2() {
                return LevelId_2;
            }

            public void setLevelId_2(String LevelId_2) {
                this.LevelId_2 = LevelId_2;
            }

            public String getSid_2() {
                return Sid_2;
            }

            public void setSid_2(String Sid_2) {
                this.Sid_2 = Sid_2;
            }

            public Object getLevelId_3() {
                return LevelId_3;
            }

            public void setLevelId_3(Object LevelId_3) {
                this.LevelId_3 = LevelId_3;
            }

            public Object getSid_3() {
                return Sid_3;
            }

            public void setSid_3(Object Sid_3) {
                this.Sid_3 = Sid_3;
            }

            public Object getLevelId_4() {
                return LevelId_4;
            }

            public void setLevelId_4(Object LevelId_4) {
                this.LevelId_4 = LevelId_4;
            }

            public Object getSid_4() {
                return Sid_4;
            }

            public void setSid_4(Object Sid_4) {
                this.Sid_4 = Sid_4;
            }

            public Object getLevelId_5() {
                return LevelId_5;
            }

            public void setLevelId_5(Object LevelId_5) {
                this.LevelId_5 = LevelId_5;
            }

            public Object getSid_5() {
                return Sid_5;
            }

            public void setSid_5(Object Sid_5) {
                this.Sid_5 = Sid_5;
            }

            public String getLevelId_6() {
                return LevelId_6;
            }

            public void setLevelId_6(String LevelId_6) {
                this.LevelId_6 = LevelId_6;
            }

            public String getSid_6() {
                return Sid_6;
            }

            public void setSid_6(String Sid_6) {
                this.Sid_6 = Sid_6;
            }

            public Object getLevelId_7() {
                return LevelId_7;
            }

            public void setLevelId_7(Object LevelId_7) {
                this.LevelId_7 = LevelId_7;
            }

            public Object getSid_7() {
                return Sid_7;
            }

            public void setSid_7(Object Sid_7) {
                this.Sid_7 = Sid_7;
            }

            public Object getLevelId_8() {
                return LevelId_8;
            }

            public void setLevelId_8(Object LevelId_8) {
                this.LevelId_8 = LevelId_8;
            }

            public Object getSid_8() {
                return Sid_8;
            }

            public void setSid_8(Object Sid_8) {
                this.Sid_8 = Sid_8;
            }

            public Object getLevelId_9() {
                return LevelId_9;
            }

            public void setLevelId_9(Object LevelId_9) {
                this.LevelId_9 = LevelId_9;
            }

            public Object getSid_9() {
                return Sid_9;
            }

            public void setSid_9(Object Sid_9) {
                this.Sid_9 = Sid_9;
            }

            public Object getLevelId_10() {
                return LevelId_10;
            }

            public void setLevelId_10(Object LevelId_10) {
                this.LevelId_10 = LevelId_10;
            }

            public Object getSid_10() {
                return Sid_10;
            }

            public void setSid_10(Object Sid_10) {
                this.Sid_10 = Sid_10;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(Object UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public Object getDeleteTime() {
                return DeleteTime;
            }

            public void setDeleteTime(Object DeleteTime) {
                this.DeleteTime = DeleteTime;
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

            public String getIsPay() {
                return IsPay;
            }

            public void setIsPay(String IsPay) {
                this.IsPay = IsPay;
            }

            public Object getFCardUrl() {
                return FCardUrl;
            }

            public void setFCardUrl(Object FCardUrl) {
                this.FCardUrl = FCardUrl;
            }

            public Object getBCardUrl() {
                return BCardUrl;
            }

            public void setBCardUrl(Object BCardUrl) {
                this.BCardUrl = BCardUrl;
            }

            public Object getHandUrl() {
                return HandUrl;
            }

            public void setHandUrl(Object HandUrl) {
                this.HandUrl = HandUrl;
            }

            public int getGPSInterval() {
                return GPSInterval;
            }

            public void setGPSInterval(int GPSInterval) {
                this.GPSInterval = GPSInterval;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public String getSId() {
                return SId;
            }

            public void setSId(String SId) {
                this.SId = SId;
            }

            public Object getNation() {
                return Nation;
            }

            public void setNation(Object Nation) {
                this.Nation = Nation;
            }

            public Object getDevelopSum() {
                return DevelopSum;
            }

            public void setDevelopSum(Object DevelopSum) {
                this.DevelopSum = DevelopSum;
            }

            public Object getProvinceCode() {
                return ProvinceCode;
            }

            public void setProvinceCode(Object ProvinceCode) {
                this.ProvinceCode = ProvinceCode;
            }

            public Object getCityCode() {
                return CityCode;
            }

            public void setCityCode(Object CityCode) {
                this.CityCode = CityCode;
            }

            public Object getTownCode() {
                return TownCode;
            }

            public void setTownCode(Object TownCode) {
                this.TownCode = TownCode;
            }

            /**
             * This Token belongs to each list entry and is typed Object, so every record carries
             * its own value, or null, independently of the others.
             */
            public Object getToken() {
                return Token;
            }

            public void setToken(Object Token) {
                this.Token = Token;
            }

            public Object getMerNo() {
                return MerNo;
            }

            public void setMerNo(Object MerNo) {
                this.MerNo = MerNo;
            }

            public Object getAuthority() {
                return Authority;
            }

            public void setAuthority(Object Authority) {
                this.Authority = Authority;
            }

            public Object getValidDate() {
                return ValidDate;
            }

            public void setValidDate(Object ValidDate) {
                this.ValidDate = ValidDate;
            }

            public Object getGesturePwd() {
                return GesturePwd;
            }

            public void setGesturePwd(Object GesturePwd) {
                this.GesturePwd = GesturePwd;
            }

            /**
             * The class has no annotations or generated members. A new field needs its own getter
             * and setter written in this same pattern before outside code can reach it.
             */
            public Object getShareUrl() {
                return ShareUrl;
            }

            public void setShareUrl(Object ShareUrl) {
                this.ShareUrl = ShareUrl;
            }
        }
    }
}
