package com.eldetia.entity;

/** Reply to the area query; no caller reads its fields. */
public class ProvinceInfo {
}
