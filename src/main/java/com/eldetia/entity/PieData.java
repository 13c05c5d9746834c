package com.eldetia.entity;

/** One slice of the bill pie chart; no caller reads its fields. */
public class PieData {
}
