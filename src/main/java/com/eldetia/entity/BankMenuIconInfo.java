/*
 * Holds four Strings and one int, each with a getter that returns the field and a setter that
 * stores the argument unchanged. Until they are set, the Strings read null and num reads 0.
 */
package com.eldetia.entity;

public class BankMenuIconInfo {
    private String iconUrl;
    private String bankUrl;
    private String text;
    private String textOther;
    /**
     * num is a primitive int, so an unset value and a real 0 cannot be told apart.
     */
    private int num;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public void setBankUrl(String bankUrl) {
        this.bankUrl = bankUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextOther() {
        return textOther;
    }

    public void setTextOther(String textOther) {
        this.textOther = textOther;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
