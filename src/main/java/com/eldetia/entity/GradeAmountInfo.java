package com.eldetia.entity;

/** Reply to the grade upgrade amount query; no caller reads its fields. */
public class GradeAmountInfo {
}
