package com.eldetia.entity;

public class LoginInfo {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Id;
        private String UserName;
        private String NickName;
        private String RealName;
        private String HeadUrl;
        private String HandUrl;
        private String FCardUrl;
        private String BCardUrl;
        private String CardId;
        private String UserState;
        private String GradeType;
        private String GradeName;
        private double GeneralRate;
        private double CashRate;
        private double CreditLimit;
        private double CreditScore;
        private String Remark;
        private int GPSInterval;
        private String GesturePwd;
        private String PUserName;
        private String Token;
        private String Address;
        private String BankCard;
        private String BankPhoto;

        public String getId() {
            return Id;
        }

        public String getUserName() {
            return UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public String getRealName() {
            return RealName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public String getHandUrl() {
            return HandUrl;
        }

        public String getFCardUrl() {
            return FCardUrl;
        }

        public String getBCardUrl() {
            return BCardUrl;
        }

        public String getCardId() {
            return CardId;
        }

        public String getUserState() {
            return UserState;
        }

        public String getGradeType() {
            return GradeType;
        }

        public String getGradeName() {
            return GradeName;
        }

        public double getGeneralRate() {
            return GeneralRate;
        }

        public double getCashRate() {
            return CashRate;
        }

        public double getCreditLimit() {
            return CreditLimit;
        }

        public double getCreditScore() {
            return CreditScore;
        }

        public String getRemark() {
            return Remark;
        }

        public int getGPSInterval() {
            return GPSInterval;
        }

        public String getGesturePwd() {
            return GesturePwd;
        }

        public String getPUserName() {
            return PUserName;
        }

        public String getToken() {
            return Token;
        }

        public String getAddress() {
            return Address;
        }

        public String getBankCard() {
            return BankCard;
        }

        public String getBankPhoto() {
            return BankPhoto;
        }
    }
}
