/*
 * Adds a content slot, typed by the type parameter T, to the envelope fields inherited from
 * BaseInfo.
 */
package com.eldetia.entity;

public class Base<T>  extends BaseInfo{
    //内容体 数据实体内容
    private T Content;



}
