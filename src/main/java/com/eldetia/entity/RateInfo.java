package com.eldetia.entity;

/** Reply to the rate query; no caller reads its fields. */
public class RateInfo {
}
