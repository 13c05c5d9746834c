/*
 * Holds name, code and sub strings as public fields.
 */
package com.eldetia.entity;

public class AddressInfo {

    public String name;

    public String code;

    public String sub;
}
