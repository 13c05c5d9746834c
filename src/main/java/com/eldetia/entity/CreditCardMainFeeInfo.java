package com.eldetia.entity;

/** Reply to the card fee payment; no caller reads its fields. */
public class CreditCardMainFeeInfo {
}
