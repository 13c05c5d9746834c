/*
 * Holds six String values with plain getters and setters and no checks or conversions. Even
 * poundage is text, so it must be parsed before arithmetic, and each value reads null until set.
 */
package com.eldetia.entity;

public class ApplyRepaymentInfo {
    private String poundage;               //手续费
    private String CODE;                   //异常标记
    private String MESSAGE;                //异常信息
    private String orderID;                //订单ID
    private String BO_ID;
    private String IsSms;                 //是否发送短信

    public String getIsSms() {
        return IsSms;
    }

    /**
     * Assigns without this. because the parameter isSms differs in case from the field IsSms.
     * Renaming the parameter to IsSms would make this a self-assignment.
     */
    public void setIsSms(String isSms) {
        IsSms = isSms;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getBO_ID() {
        return BO_ID;
    }

    public void setBO_ID(String BO_ID) {
        this.BO_ID = BO_ID;
    }

    public String getPoundage() {
        return poundage;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

}
