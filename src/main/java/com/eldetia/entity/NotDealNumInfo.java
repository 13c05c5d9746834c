package com.eldetia.entity;

/** Reply to the untraded count query; no caller reads its fields. */
public class NotDealNumInfo {
}
