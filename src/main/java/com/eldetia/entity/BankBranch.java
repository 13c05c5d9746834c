/*
 * Mutable bean with a getter and setter for each of three strings: bankbankName, bankbankId and
 * cnapsCode. Nothing is validated or derived.
 */
package com.eldetia.entity;

/** one bank, branch, province or city row of the fuzzy query list */
public class BankBranch {
    private String bankbankName;
    private String bankbankId;
    private String cnapsCode;

    public String getBankbankName() {
        return bankbankName;
    }

    public void setBankbankName(String bankbankName) {
        this.bankbankName = bankbankName;
    }

    public String getBankbankId() {
        return bankbankId;
    }

    public void setBankbankId(String bankbankId) {
        this.bankbankId = bankbankId;
    }

    public String getCnapsCode() {
        return cnapsCode;
    }

    public void setCnapsCode(String cnapsCode) {
        this.cnapsCode = cnapsCode;
    }
}
