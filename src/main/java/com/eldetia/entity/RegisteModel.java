/*
 * Models a result with $id, Code, Msg and Token plus a Data field typed Object, and declares a
 * static nested DataBean with many fields. These include Id, UserName, PassWord and GradeType
 * strings, five double values, a Parent_Id, ten numbered LevelId and Sid pairs, and many
 * Object-typed attributes. The outer class never names DataBean in its fields or methods: getData
 * returns whatever object was stored, so a caller expecting a DataBean must check and cast it.
 * Every setter in both classes assigns its argument directly and every getter returns the field,
 * so state lives only in these fields.
 */
package com.eldetia.entity;

public class RegisteModel {
    private String $id;
    /**
     * Code is a primitive int that reads 0 until setCode is called.
     */
    private int Code;
    private String Msg;
    /**
     * Data is typed Object, so setData accepts a DataBean, any other object or null without a type
     * check.
     */
    private Object Data;

    /**
     * Token is typed Object and is separate from the Token field inside DataBean.
     */
    private Object Token;





    public Object getData() {
        return Data;
    }

    /**
     * The parameter is named data in lower case and is assigned to the field Data without this.,
     * which works only because the names differ in case; renaming the parameter to Data would need
     * this.Data to keep the assignment reaching the field.
     */
    public void setData(Object data) {
        Data = data;
    }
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

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    /**
     * DataBean is static and can be built on its own; because getData returns Object, reading one
     * back needs a cast such as (RegisteModel.DataBean) model.getData(), which throws
     * ClassCastException if something else was stored.
     */
    public static class DataBean {
        private String $id;
        private Object DownLoad;
        private String Id;
        private String UserName;
        /**
         * PassWord is a plain String field; setPassWord stores it and getPassWord returns it
         * without any transformation in this class.
         */
        private String PassWord;
        /**
         * Most fields from here on are typed Object rather than String or a number, so they accept
         * any value, start as null, and need a cast when read.
         */
        private Object NickName;
        private String GradeType;
        private Object HeadUrl;
        private Object RealName;
        private Object Sex;
        private Object CardId;
        private Object Age;
        private Object Birthday;
        private Object Marital;
        /**
         * UserState is a String, so its values are compared as text and read null until set.
         */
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
         * CreditScore, CreditLimit, GeneralRate, CleverRate and CashRate are independent doubles
         * that start at 0.0; none is derived from another here.
         */
        private double CreditScore;
        private double CreditLimit;
        private double GeneralRate;
        private double CleverRate;
        private double CashRate;
        /**
         * Parent_Id keeps its underscore in getParent_Id and setParent_Id, and it is a separate
         * field from Id and from the numbered LevelId fields.
         */
        private String Parent_Id;
        /**
         * The ten numbered LevelId and Sid pairs are separate fields with separate accessors;
         * there is no array or index-based access, so reaching level n means calling the nth
         * accessor by name.
         */
        private Object LevelId_1;
        private Object Sid_1;
        private Object LevelId_2;
        private Object Sid_2;
        private Object LevelId_3;
        private Object Sid_3;
        /**
         * Pair 4 alone is typed String; the other nine pairs are Object, so getLevelId_4 returns a
         * String directly while getLevelId_3, for example, needs a cast.
         */
        private String LevelId_4;
        private String Sid_4;
        private Object LevelId_5;
        private Object Sid_5;
        private Object LevelId_6;
        private Object Sid_6;
        private Object LevelId_7;
        private Object Sid_7;
        private Object LevelId_8;
        private Object Sid_8;
        private Object LevelId_9;
        private Object Sid_9;
        private Object LevelId_10;
        private Object Sid_10;
        /**
         * CreateTime is a String while UpdateTime and DeleteTime are Object, so the three times
         * read back as different types.
         */
        private String CreateTime;
        private Object UpdateTime;
        private Object DeleteTime;
        /**
         * Flag is a primitive boolean, false until set, with the accessor isFlag.
         */
        private boolean Flag;
        private Object Remark;
        /**
         * IsPay is a String rather than a boolean, so its accessor is getIsPay and an unset value
         * reads null, not false.
         */
        private String IsPay;
        private Object FCardUrl;
        private Object BCardUrl;
        private Object HandUrl;
        /**
         * GPSInterval is a primitive int that reads 0 until set; no unit or range check is applied
         * here.
         */
        private int GPSInterval;
        /**
         * The field state starts with a lower-case letter unlike its neighbours, while its
         * accessors are getState and setState.
         */
        private Object state;
        /**
         * SId is a String distinct from Id and from the numbered Sid fields.
         */
        private String SId;
        private Object Nation;
        private Object DevelopSum;
        private Object ProvinceCode;
        private Object CityCode;
        private Object TownCode;
        /**
         * This Token belongs to DataBean and is independent of RegisteModel's own Token, so
         * setting one leaves the other unchanged.
         */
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

        public Object getDownLoad() {
            return DownLoad;
        }

        public void setDownLoad(Object DownLoad) {
            this.DownLoad = DownLoad;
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

        public Object getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(Object HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public Object getRealName() {
            return RealName;
        }

        public void setRealName(Object RealName) {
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

        public Object getLevelId_2() {
            return LevelId_2;
        }

        public void setLevelId_2(Object LevelId_2) {
            this.LevelId_2 = LevelId_2;
        }

        public Object getSid_2() {
            return Sid_2;
        }

        public void setSid_2(Object Sid_2) {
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

        /**
         * Returns LevelId_4 as a String, the only numbered LevelId getter that needs no cast.
         */
        public String getLevelId_4() {
            return LevelId_4;
        }

        public void setLevelId_4(String LevelId_4) {
            this.LevelId_4 = LevelId_4;
        }

        /**
         * Returns Sid_4 as a String, matching the String type of LevelId_4 in the same pair.
         */
        public String getSid_4() {
            return Sid_4;
        }

        public void setSid_4(String Sid_4) {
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

        public Object getLevelId_6() {
            return LevelId_6;
        }

        public void setLevelId_6(Object LevelId_6) {
            this.LevelId_6 = LevelId_6;
        }

        public Object getSid_6() {
            return Sid_6;
        }

        public void setSid_6(Object Sid_6) {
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

        /**
         * Boolean getter in is-form; returns false when setFlag was never called.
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

        /**
         * Returns the stored interval, 0 if setGPSInterval was never called.
         */
        public int getGPSInterval() {
            return GPSInterval;
        }

        public void setGPSInterval(int GPSInterval) {
            this.GPSInterval = GPSInterval;
        }

        /**
         * Reads the lower-case field state through the capitalised accessor name getState.
         */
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
         * Reads DataBean's own Token, not the one on the enclosing RegisteModel.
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

        public Object getShareUrl() {
            return ShareUrl;
        }

        /**
         * Last setter of DataBean; stores the given Object as ShareUrl without checking its type.
         */
        public void setShareUrl(Object ShareUrl) {
            this.ShareUrl = ShareUrl;
        }
    }
}
