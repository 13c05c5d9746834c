package com.eldetia.entity;

/** Reply to the repayment count query; no caller reads its fields. */
public class RepaymentNumInfo {
}
