/*
 * Holds one response as a tree of plain mutable objects. The outer record carries a numeric code,
 * a message, a token and a DataBean. DataBean carries a count and a UserListBean, which wraps a
 * list of per-user records. Each getter returns the stored field and each setter replaces it, with
 * no checks, copies or derived values, so the order of set calls does not matter and an unset
 * field stays null, 0, 0.0 or false. To reach one user record a caller walks getData, getUserList
 * and get$values, null-checking each step.
 */
package com.eldetia.entity;

import java.util.List;

/**
 * Top level of the tree: Code and Msg sit beside Data, so a reader can inspect them before
 * touching Data, which stays null unless setData has been called.
 */
public class VipManagerInfo {

    /**
     * A plain String like any other field; nothing in this class generates or checks it, and each
     * nested level has its own $id field, independent of this one.
     */
    private String $id;
    /**
     * A primitive int defaults to 0 when never set, so a 0 read here cannot be told apart from a
     * value that was never supplied.
     */
    private int Code;
    private String Msg;
    private DataBean Data;
    /**
     * Typed Object, so it accepts any value; a caller must test the runtime type, for example with
     * instanceof String, before casting.
     */
    private Object Token;

    public String get$id() {
        return $id;
    }

    /**
     * Like every setter in this file, it stores the argument as is, null included, with no
     * validation and no return value.
     */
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
     * Returns the stored reference itself, so changes made through the returned bean show up in
     * this object.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Replaces the whole DataBean. The previous one is no longer reachable from here, while
     * references to it held elsewhere stay valid.
     */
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
     * Static nested, so it can be created without an outer VipManagerInfo instance and attached
     * later through setData.
     */
    public static class DataBean {

        private String $id;
        private UserListBean UserList;
        /**
         * Kept apart from the list: nothing here ties Count to the size of UserList's $values. A
         * list of 3 entries may sit next to any Count, so code using both must choose which one it
         * relies on.
         */
        private int Count;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public UserListBean getUserList() {
            return UserList;
        }

        /**
         * Stores the reference passed in, so later changes made to that bean by whoever built it
         * show through getUserList.
         */
        public void setUserList(UserListBean UserList) {
            this.UserList = UserList;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        /**
         * Wraps the record list in one more object with its own $id, so reaching the records takes
         * one step more than a bare list would.
         */
        public static class UserListBean {

            private String $id;
            /**
             * Null until set. An empty list and a null list are different states, so a loop over
             * get$values() must guard against null.
             */
            private List<$valuesBean> $values;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            /**
             * Returns the list object itself, not a copy, so adding or removing entries through
             * the result changes this bean.
             */
            public List<$valuesBean> get$values() {
                return $values;
            }

            /**
             * Keeps the caller's list object rather than copying it, so the caller and this bean
             * share it from then on.
             */
            public void set$values(List<$valuesBean> $values) {
                this.$values = $values;
            }

            /**
             * One user record per list element. Fields typed Object take whatever value is
             * assigned, while the String, double, int and boolean fields are fixed, so code
             * filling this bean needs matching types.
             */
            public static class $valuesBean {

                /**
                 * HandUrl and HeadUrl are two separate fields of different types, String and
                 * Object; setting one leaves the other unchanged.
                 */
                private String HandUrl;
                private Object HeadUrl;
                private String $id;
                private String Id;
                private String UserName;
                private String RealName;
                private String Sex;
                private String CardId;
                private Object Age;
                private Object Birthday;
                private String Marital;
                private String UserState;
                private String Province;
                private String City;
                private String Village;
                private String Phone;
                private Object Email;
                private Object ContactPeople;
                private Object ContactPhone;
                private String PassWord;
                private Object NickName;
                /**
                 * A boolean that defaults to false. Its getter is named isFlag rather than
                 * getFlag, following the JavaBeans rule for primitive booleans, so bean tools find
                 * the property flag through isFlag.
                 */
                private boolean Flag;
                /**
                 * IsPay is a String, not a boolean, so it is compared as text, and its getter is
                 * getIsPay rather than an is-prefixed name.
                 */
                private String IsPay;
                private Object Token;
                private String GradeType;
                private String GradeName;
                private String FCardUrl;
                private String BCardUrl;
                /**
                 * The four fields from CreditScore through CashRate below are binary doubles, so
                 * decimal amounts are inexact: 0.1 + 0.2 gives 0.30000000000000004. Round before
                 * display or equality tests. Unset values read as 0.0.
                 */
                private double CreditScore;
                private double CreditLimit;
                private double GeneralRate;
                private double CleverRate;
                private double CashRate;
                private String Address;
                /**
                 * An int that reads 0 when never set. The setter enforces no unit or range, so
                 * negative values are stored as given.
                 */
                private int GPSInterval;
                private Object MerNo;
                /**
                 * The only field in this record whose name starts in lowercase. Its accessors are
                 * still getState and setState, so renaming the field or either accessor must keep
                 * the pair matched.
                 */
                private Object state;
                private String Remark;
                /**
                 * CreateTime is kept as an unparsed String, while DeleteTime and UpdateTime are
                 * Object, so each time value needs its own conversion by the caller.
                 */
                private String CreateTime;
                private Object DeleteTime;
                private Object UpdateTime;
                private String SId;
                private String Parent_Id;
                /**
                 * Ten numbered LevelId_n and Sid_n pairs follow. Only pairs 2 and 6 are typed
                 * String, and the other eight pairs are Object, so code that loops over levels 1
                 * to 10 must handle both types.
                 */
                private Object LevelId_1;
                private Object Sid_1;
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
                 * Every field from Nation through ShareUrl is typed Object, so any value, whether
                 * a Number, a String or null, can be stored, and must be type-checked before
                 * casting on reading.
                 */
                private Object Nation;
                private Object DevelopSum;
                private Object ProvinceCode;
                private Object CityCode;
                private Object TownCode;
                private Object Authority;
                private Object ValidDate;
                private Object GesturePwd;
                private Object ShareUrl;

                public String getHandUrl() {
                    return HandUrl;
                }

                public void setHandUrl(String HandUrl) {
                    this.HandUrl = HandUrl;
                }

                public Object getHeadUrl() {
                    return HeadUrl;
                }

                public void setHeadUrl(Object HeadUrl) {
                    this.HeadUrl = HeadUrl;
                }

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

                /**
                 * Reads the primitive field directly, so a record whose flag was never set reports
                 * false rather than an absent value.
                 */
                public boolean isFlag() {
                    return Flag;
                }

                public void setFlag(boolean Flag) {
                    this.Flag = Flag;
                }

                public String getIsPay() {
                    return IsPay;
                }

                public void setIsPay(String IsPay) {
                    this.IsPay = IsPay;
                }

                public Object getToken() {
                    return Token;
                }

                public void setToken(Object Token) {
                    this.Token = Token;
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

                public String getFCardUrl() {
                    return FCardUrl;
                }

                public void setFCardUrl(String FCardUrl) {
                    this.FCardUrl = FCardUrl;
                }

                public String getBCardUrl() {
                    return BCardUrl;
                }

                public void setBCardUrl(String BCardUrl) {
                    this.BCardUrl = BCardUrl;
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

                public String getAddress() {
                    return Address;
                }

                public void setAddress(String Address) {
                    this.Address = Address;
                }

                public int getGPSInterval() {
                    return GPSInterval;
                }

                public void setGPSInterval(int GPSInterval) {
                    this.GPSInterval = GPSInterval;
                }

                public Object getMerNo() {
                    return MerNo;
                }

                public void setMerNo(Object MerNo) {
                    this.MerNo = MerNo;
                }

                /**
                 * Returns the lowercase state field; the capitalised accessor name is the only
                 * public spelling of this property.
                 */
                public Object getState() {
                    return state;
                }

                public void setState(Object state) {
                    this.state = state;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public Object getDeleteTime() {
                    return DeleteTime;
                }

                public void setDeleteTime(Object DeleteTime) {
                    this.DeleteTime = DeleteTime;
                }

                public Object getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(Object UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public String getSId() {
                    return SId;
                }

                public void setSId(String SId) {
                    this.SId = SId;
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

                /**
                 * Returns String, unlike the Object getters of the neighbouring levels 1 and 3, so
                 * a caller can use it without a cast.
                 */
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

                /**
                 * Level 6 is the other String-typed pair, matching level 2, so both can be read
                 * without casting.
                 */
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

                /**
                 * Sets the last numbered pair. There is no level 11, so any loop over the levels
                 * ends at 10.
                 */
                public void setSid_10(Object Sid_10) {
                    this.Sid_10 = Sid_10;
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
                 * Last accessor of the record. As with the rest of this file, it stores the
                 * reference given, with no copy or check.
                 */
                public void setShareUrl(Object ShareUrl) {
                    this.ShareUrl = ShareUrl;
                }
            }
        }
    }
}
