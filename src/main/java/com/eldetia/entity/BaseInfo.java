/*
 * Holds an envelope whose $id, Code and Token are public fields. Msg and Data are private and have
 * getters but no setter or constructor in this class.
 */
package com.eldetia.entity;

public class BaseInfo {

    public String $id;
    public int Code;
    private String Msg;
    private String Data;
    public String Token;

    public int getCODE() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    /**
     * getMESSAGE returns the Data field, not Msg; getMsg is the accessor that reads Msg.
     */
    public String getMESSAGE() {
        return Data;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the text null inside quotes, so a fresh instance
        // shows Msg='null' and Code='0', with the int wrapped in quotes.
        return "BaseInfo{" +
                "$id='" + $id + '\'' +
                ", Code='" + Code + '\'' +
                ", Msg='" + Msg + '\'' +
                ", Data='" + Data + '\'' +
                ", Token='" + Token + '\'' +
                '}';
    }
}
