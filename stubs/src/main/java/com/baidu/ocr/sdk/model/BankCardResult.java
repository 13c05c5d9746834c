// Stand-in for the Baidu OCR SDK bank-card result: the card number and bank the run gave beside the image.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String bankCardNumber, bankName;

    public BankCardResult(String bankCardNumber, String bankName) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
