/*
 * Holds a record with a string id, a string Code and Message, a Token and two nested objects of
 * identical shape, stored in Data and Content2. Every field is private and has a getter/setter
 * pair that returns or assigns it directly, so values and references come back exactly as set. No
 * constructors are declared, so a new instance has null references, 0.0 doubles and a false Flag
 * until its setters run, and no call order is required. ContentBean and Content2Bean declare the
 * same fields one for one, so a field added to one has to be added to the other to keep the shapes
 * matching.
 */
package com.eldetia.entity;

/**
 * 获取商户信息实体类
 */

public class MerViewInfo {

    /**
     * Each outer String field starts null, and with no declared constructor the setters are the
     * only way shown here to fill an instance.
     */
    private String $id;
    /**
     * Code is a String in this class, so a caller comparing it with a number must parse it first,
     * and the parse fails on null.
     */
    private String Code;
    private String Message;
    /**
     * The field is typed ContentBean while its accessors are named getData and setData. Under the
     * JavaBeans naming rule, the property seen through them is therefore "data".
     */
    private ContentBean Data;
    /**
     * Content2 holds a second object of the same shape as Data but of type Content2Bean. It is set
     * separately, and neither setter touches the other field.
     */
    private Content2Bean Content2;
    private String Token;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * Message has no counterpart in either nested bean, so it can only be read from the outer
     * object.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * This returns the stored reference itself, so any change a caller makes to the returned
     * ContentBean is visible to every later getData call.
     */
    public ContentBean getData() {
        return Data;
    }

    /**
     * The parameter is lower-case data, which does not shadow the field Data, so the plain
     * assignment reaches the field without needing this.
     */
    public void setData(ContentBean data) {
        Data = data;
    }

    public Content2Bean getContent2() {
        return Content2;
    }

    /**
     * Passing null clears the nested object, after which callers of getContent2 must check for
     * null before dereferencing.
     */
    public void setContent2(Content2Bean Content2) {
        this.Content2 = Content2;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    /**
     * This is a static nested class with no declared constructor. The implicit no-argument
     * constructor leaves every String null, every double 0.0 and Flag false, and each accessor
     * below reads or writes exactly one field.
     */
    public static class ContentBean {

        /**
         * This $id is separate from the outer MerViewInfo $id, so setting one leaves the other
         * unchanged.
         */
        private String $id;
        private String Id;
        private String UserName;
        private String PassWord;
        private String NickName;
        private String ImageUrl;
        private String RealName;
        private String Sex;
        private String CardId;
        /**
         * Age, Birthday and the other count-like or date-like values are kept as Strings with no
         * parsing or format check. For example, setAge("30") stores the text, and getAge returns
         * "30" rather than an int.
         */
        private String Age;
        private String Birthday;
        private String Marital;
        private String UserState;
        /**
         * Address, Province, City and Village are four independent Strings. Nothing here combines
         * them or keeps them consistent with one another.
         */
        private String Address;
        private String Province;
        private String City;
        private String Village;
        /**
         * Phone, Email, ContactPeople and ContactPhone are stored without any format check, so an
         * empty or malformed value is kept exactly as given.
         */
        private String Phone;
        private String Email;
        private String ContactPeople;
        private String ContactPhone;
        /**
         * The five double fields from CreditScore to CashRate default to 0.0 and are never rounded
         * here. Storing 0.1 + 0.2 reads back as 0.30000000000000004, so any display of them needs
         * its own formatting.
         */
        private double CreditScore;
        private double CreditLimit;
        private double GeneralRate;
        private double CleverRate;
        private double CashRate;
        private String Parent_Id;
        /**
         * LevelId_1 to LevelId_10 and Sid_1 to Sid_10 are ten numbered pairs held as separate
         * fields rather than an array. Code that walks them must call each numbered accessor in
         * turn, and adding an eleventh pair means two more fields and four more accessors in both
         * nested classes.
         */
        private String LevelId_1;
        private String Sid_1;
        private String LevelId_2;
        private String Sid_2;
        private String LevelId_3;
        private String Sid_3;
        private String LevelId_4;
        private String Sid_4;
        private String LevelId_5;
        private String Sid_5;
        private String LevelId_6;
        private String Sid_6;
        private String LevelId_7;
        private String Sid_7;
        private String LevelId_8;
        private String Sid_8;
        private String LevelId_9;
        private String Sid_9;
        private String LevelId_10;
        private String Sid_10;
        /**
         * CreateTime, UpdateTime and DeleteTime are plain Strings. Nothing here parses them or
         * checks that they are in order.
         */
        private String CreateTime;
        private String UpdateTime;
        private String DeleteTime;
        /**
         * Flag is a primitive boolean that defaults to false. Its getter uses the JavaBeans isFlag
         * form, so the derived property name is "flag".
         */
        private boolean Flag;
        private String Remark;
        /**
         * SId and Sid_1 to Sid_10 differ only in case and suffix. Because the first two letters of
         * "SId" are upper case, getSId keeps the property name SId, while getSid_1 maps to sid_1.
         */
        private String SId;
        /**
         * GradeType is a String here, as it is in LevelModel.DataBean, so the two values can be
         * compared with equals without any conversion.
         */
        private String GradeType;
        /**
         * Unlike the double fields above, DevelopSum is stored as a String, so arithmetic on it
         * needs a parse that can fail on non-numeric text.
         */
        private String DevelopSum;
        /**
         * This nested Token is independent of MerViewInfo.Token. Both are Strings, and setting one
         * leaves the other unchanged.
         */
        private String Token;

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

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getCardId() {
            return CardId;
        }

        public void setCardId(String CardId) {
            this.CardId = CardId;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getMarital() {
            return Marital;
        }

        public void setMarital(String Marital) {
            this.Marital = Marital;
        }

        public String getUserState() {
            return UserState;
        }

        public void setUserState(String UserState) {
            this.UserState = UserState;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getVillage() {
            return Village;
        }

        public void setVillage(String Village) {
            this.Village = Village;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getContactPeople() {
            return ContactPeople;
        }

        public void setContactPeople(String ContactPeople) {
            this.ContactPeople = ContactPeople;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        /**
         * This returns the primitive directly, so there is no null to test. The value 0.0 is both
         * the default and a valid stored value.
         */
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

        public String getLevelId_1() {
            return LevelId_1;
        }

        public void setLevelId_1(String LevelId_1) {
            this.LevelId_1 = LevelId_1;
        }

        public String getSid_1() {
            return Sid_1;
        }

        public void setSid_1(String Sid_1) {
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

        public String getLevelId_3() {
            return LevelId_3;
        }

        public void setLevelId_3(String LevelId_3) {
            this.LevelId_3 = LevelId_3;
        }

        public String getSid_3() {
            return Sid_3;
        }

        public void setSid_3(String Sid_3) {
            this.Sid_3 = Sid_3;
        }

        public String getLevelId_4() {
            return LevelId_4;
        }

        public void setLevelId_4(String LevelId_4) {
            this.LevelId_4 = LevelId_4;
        }

        public String getSid_4() {
            return Sid_4;
        }

        public void setSid_4(String Sid_4) {
            this.Sid_4 = Sid_4;
        }

        public String getLevelId_5() {
            return LevelId_5;
        }

        public void setLevelId_5(String LevelId_5) {
            this.LevelId_5 = LevelId_5;
        }

        public String getSid_5() {
            return Sid_5;
        }

        public void setSid_5(String Sid_5) {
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

        public String getLevelId_7() {
            return LevelId_7;
        }

        public void setLevelId_7(String LevelId_7) {
            this.LevelId_7 = LevelId_7;
        }

        public String getSid_7() {
            return Sid_7;
        }

        public void setSid_7(String Sid_7) {
            this.Sid_7 = Sid_7;
        }

        public String getLevelId_8() {
            return LevelId_8;
        }

        public void setLevelId_8(String LevelId_8) {
            this.LevelId_8 = LevelId_8;
        }

        public String getSid_8() {
            return Sid_8;
        }

        public void setSid_8(String Sid_8) {
            this.Sid_8 = Sid_8;
        }

        public String getLevelId_9() {
            return LevelId_9;
        }

        public void setLevelId_9(String LevelId_9) {
            this.LevelId_9 = LevelId_9;
        }

        public String getSid_9() {
            return Sid_9;
        }

        public void setSid_9(String Sid_9) {
            this.Sid_9 = Sid_9;
        }

        public String getLevelId_10() {
            return LevelId_10;
        }

        public void setLevelId_10(String LevelId_10) {
            this.LevelId_10 = LevelId_10;
        }

        public String getSid_10() {
            return Sid_10;
        }

        public void setSid_10(String Sid_10) {
            this.Sid_10 = Sid_10;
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

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public boolean isFlag() {
            return Flag;
        }

        public void setFlag(boolean Flag) {
            this.Flag = Flag;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getSId() {
            return SId;
        }

        public void setSId(String SId) {
            this.SId = SId;
        }

        public String getGradeType() {
            return GradeType;
        }

        public void setGradeType(String GradeType) {
            this.GradeType = GradeType;
        }

        public String getDevelopSum() {
            return DevelopSum;
        }

        public void setDevelopSum(String DevelopSum) {
            this.DevelopSum = DevelopSum;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }

    /**
     * This class declares exactly the same fields, types and accessors as ContentBean, but as a
     * separate class with no shared supertype other than Object. A ContentBean therefore cannot be
     * passed to setContent2, and moving values between the two requires copying field by field
     * through their getters and setters.
     */
    public static class Content2Bean {

        private String $id;
        private String Id;
        private String UserName;
        private String PassWord;
        private String NickName;
        private String ImageUrl;
        private String RealName;
        private String Sex;
        private String CardId;
        private String Age;
        private String Birthday;
        private String Marital;
        private String UserState;
        private String Address;
        private String Province;
        private String City;
        private String Village;
        private String Phone;
        private String Email;
        private String ContactPeople;
        private String ContactPhone;
        /**
         * These five doubles mirror ContentBean's but default to 0.0 on their own. A freshly
         * created Content2Bean reports 0.0 even when the Data bean holds other values.
         */
        private double CreditScore;
        private double CreditLimit;
        private double GeneralRate;
        private double CleverRate;
        private double CashRate;
        private String Parent_Id;
        /**
         * The ten LevelId/Sid pairs here match ContentBean's by number, so LevelId_3 in one bean
         * lines up with LevelId_3 in the other when the two are compared.
         */
        private String LevelId_1;
        private String Sid_1;
        private String LevelId_2;
        private String Sid_2;
        private String LevelId_3;
        private String Sid_3;
        private String LevelId_4;
        private String Sid_4;
        private String LevelId_5;
        private String Sid_5;
        private String LevelId_6;
        private String Sid_6;
        private String LevelId_7;
        private String Sid_7;
        private String LevelId_8;
        private String Sid_8;
        private String LevelId_9;
        private String Sid_9;
        private String LevelId_10;
        private String Sid_10;
        private String CreateTime;
        private String UpdateTime;
        private String DeleteTime;
        /**
         * Flag defaults to false on each new Content2Bean, whatever the Flag of the Data bean is.
         */
        private boolean Flag;
        private String Remark;
        private String SId;
        private String GradeType;
        private String DevelopSum;
        private String Token;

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

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String Sex) {
            this.Sex = Sex;
        }

        public String getCardId() {
            return CardId;
        }

        public void setCardId(String CardId) {
            this.CardId = CardId;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

        public String getBirthday() {
            return Birthday;
        }

        public void setBirthday(String Birthday) {
            this.Birthday = Birthday;
        }

        public String getMarital() {
            return Marital;
        }

        public void setMarital(String Marital) {
            this.Marital = Marital;
        }

        public String getUserState() {
            return UserState;
        }

        public void setUserState(String UserState) {
            this.UserState = UserState;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getVillage() {
            return Village;
        }

        public void setVillage(String Village) {
            this.Village = Village;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getContactPeople() {
            return ContactPeople;
        }

        public void setContactPeople(String ContactPeople) {
            this.ContactPeople = ContactPeople;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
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

        /**
         * This returns null for any numbered pair whose setter was never called. Callers looping
         * from 1 to 10 must therefore handle gaps, for example when pairs 1 and 2 are set but pair
         * 3 is not.
         */
        public String getLevelId_1() {
            return LevelId_1;
        }

        public void setLevelId_1(String LevelId_1) {
            this.LevelId_1 = LevelId_1;
        }

        public String getSid_1() {
            return Sid_1;
        }

        public void setSid_1(String Sid_1) {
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

        public String getLevelId_3() {
            return LevelId_3;
        }

        public void setLevelId_3(String LevelId_3) {
            this.LevelId_3 = LevelId_3;
        }

        public String getSid_3() {
            return Sid_3;
        }

        public void setSid_3(String Sid_3) {
            this.Sid_3 = Sid_3;
        }

        public String getLevelId_4() {
            return LevelId_4;
        }

        public void setLevelId_4(String LevelId_4) {
            this.LevelId_4 = LevelId_4;
        }

        public String getSid_4() {
            return Sid_4;
        }

        public void setSid_4(String Sid_4) {
            this.Sid_4 = Sid_4;
        }

        public String getLevelId_5() {
            return LevelId_5;
        }

        public void setLevelId_5(String LevelId_5) {
            this.LevelId_5 = LevelId_5;
        }

        public String getSid_5() {
            return Sid_5;
        }

        public void setSid_5(String Sid_5) {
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

        public String getLevelId_7() {
            return LevelId_7;
        }

        public void setLevelId_7(String LevelId_7) {
            this.LevelId_7 = LevelId_7;
        }

        public String getSid_7() {
            return Sid_7;
        }

        public void setSid_7(String Sid_7) {
            this.Sid_7 = Sid_7;
        }

        public String getLevelId_8() {
            return LevelId_8;
        }

        public void setLevelId_8(String LevelId_8) {
            this.LevelId_8 = LevelId_8;
        }

        public String getSid_8() {
            return Sid_8;
        }

        public void setSid_8(String Sid_8) {
            this.Sid_8 = Sid_8;
        }

        public String getLevelId_9() {
            return LevelId_9;
        }

        public void setLevelId_9(String LevelId_9) {
            this.LevelId_9 = LevelId_9;
        }

        public String getSid_9() {
            return Sid_9;
        }

        public void setSid_9(String Sid_9) {
            this.Sid_9 = Sid_9;
        }

        public String getLevelId_10() {
            return LevelId_10;
        }

        public void setLevelId_10(String LevelId_10) {
            this.LevelId_10 = LevelId_10;
        }

        public String getSid_10() {
            return Sid_10;
        }

        public void setSid_10(String Sid_10) {
            this.Sid_10 = Sid_10;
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

        public String getDeleteTime() {
            return DeleteTime;
        }

        public void setDeleteTime(String DeleteTime) {
            this.DeleteTime = DeleteTime;
        }

        public boolean isFlag() {
            return Flag;
        }

        public void setFlag(boolean Flag) {
            this.Flag = Flag;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getSId() {
            return SId;
        }

        public void setSId(String SId) {
            this.SId = SId;
        }

        public String getGradeType() {
            return GradeType;
        }

        public void setGradeType(String GradeType) {
            this.GradeType = GradeType;
        }

        public String getDevelopSum() {
            return DevelopSum;
        }

        public void setDevelopSum(String DevelopSum) {
            this.DevelopSum = DevelopSum;
        }

        public String getToken() {
            return Token;
        }

        /**
         * This is the last accessor of Content2Bean, and any field added to ContentBean needs a
         * twin field and accessor pair in this class too.
         */
        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
