/*
 * Outer class with no state of its own; its nested BankCardBean is a Parcelable card record of six
 * strings.
 */
package com.eldetia.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardInfo {

    /** One bank card, handed between screens as a parcelable. */
    public static class BankCardBean implements Parcelable {
        private String BankName;
        private String AcctNo;
        private String AcctType;
        private String PhoneNo;
        private String Zd_date;
        private String Hk_date;

        /**
         * The only constructor reads from a Parcel in the same field order that writeToParcel
         * writes. Changing one order without the other shifts values into the wrong fields.
         */
        protected BankCardBean(Parcel in) {
            BankName = in.readString();
            AcctNo = in.readString();
            AcctType = in.readString();
            PhoneNo = in.readString();
            Zd_date = in.readString();
            Hk_date = in.readString();
        }

        /**
         * Android unmarshals a Parcelable through this public static CREATOR field; newArray
         * supports arrays of beans.
         */
        public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
            @Override
            public BankCardBean createFromParcel(Parcel in) {
                return new BankCardBean(in);
            }

            @Override
            public BankCardBean[] newArray(int size) {
                return new BankCardBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match the Parcel constructor: BankName, AcctNo, AcctType, PhoneNo,
            // Zd_date, Hk_date.
            dest.writeString(BankName);
            dest.writeString(AcctNo);
            dest.writeString(AcctType);
            dest.writeString(PhoneNo);
            dest.writeString(Zd_date);
            dest.writeString(Hk_date);
        }

        public String getBankName() {
            return BankName;
        }

        public String getAcctNo() {
            return AcctNo;
        }

        public String getAcctType() {
            return AcctType;
        }

        public String getPhoneNo() {
            return PhoneNo;
        }

        public String getZd_date() {
            return Zd_date;
        }

        public String getHk_date() {
            return Hk_date;
        }
    }
}
