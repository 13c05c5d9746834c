/*
 * Holds three Strings and two ints, each with a getter that returns the field and a setter that
 * overwrites it. No method derives one field from another. Until set, the Strings read null and
 * the ints read 0.
 */
package com.eldetia.entity;

public class LeftRightInfo {
    private String leftKey;
    private String rightValue;
    private String typeValue;
    /**
     * typeColor is stored as a raw int with no range check, so negative values are kept unchanged.
     */
    private int typeColor;
    private int num;

    public String getLeftKey() {
        return leftKey;
    }

    public void setLeftKey(String leftKey) {
        this.leftKey = leftKey;
    }

    public String getRightValue() {
        return rightValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public int getTypeColor() {
        return typeColor;
    }

    public void setTypeColor(int typeColor) {
        this.typeColor = typeColor;
    }

    /**
     * getNum returns 0 on a fresh instance, the same as a value explicitly set to 0.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
