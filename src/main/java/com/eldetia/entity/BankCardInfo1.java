/*
 * Read-only response model: an int Code and a Data object whose $values list holds card entries of
 * nine strings each, including bank name and code, card number, logo, phone, card state and two
 * dates.
 */
package com.eldetia.entity;

import java.io.Serializable;
import java.util.List;

public class BankCardInfo1 {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<$valuesBean> $values;

        public List<$valuesBean> get$values() {
            return $values;
        }

        /**
         * Being Serializable, an entry can be put into an Intent or Bundle whole. With no
         * serialVersionUID declared, the runtime derives one from the class shape, so changing the
         * fields makes older serialized copies unreadable.
         */
        public static class $valuesBean implements Serializable {
            private String Id;
            private String BankName;
            private String BankCard;
            private String BankCode;
            private String Logo;
            private String Phone;
            private String CardState;
            private String BillDate;
            private String DueDate;

            public String getId() {
                return Id;
            }

            public String getBankName() {
                return BankName;
            }

            public String getBankCard() {
                return BankCard;
            }

            public String getBankCode() {
                return BankCode;
            }

            public String getLogo() {
                return Logo;
            }

            public String getPhone() {
                return Phone;
            }

            public String getCardState() {
                return CardState;
            }

            public String getBillDate() {
                return BillDate;
            }

            public String getDueDate() {
                return DueDate;
            }
        }
    }
}
