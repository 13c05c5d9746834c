/*
 * Extends BaseInfo with four private String fields, each with a plain getter and setter.
 */
package com.eldetia.entity;

public class NormalInfo extends BaseInfo {

    private String IsSms;

    public String getIsSms() {
        return IsSms;
    }

    /**
     * The parameter isSms differs in case from the field IsSms, so the unqualified assignment
     * writes the field.
     */
    public void setIsSms(String isSms) {
        IsSms = isSms;
    }

    private String orderID;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    private String poundage;

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    private String acctNo;

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }
}
