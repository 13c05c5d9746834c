/*
 * Converts yuan strings to fen strings and back with BigDecimal, so no binary floating-point
 * rounding occurs.
 */
package com.eldetia.utils;

import java.math.BigDecimal;

/**
 * 金额元分转换
 */
public class AmountUtils {

    /**
     * 分转元, 如 "1234" -> "12.34", "10000" -> "100"
     */
    public static String changeFen2Yuan(String amount) {
        // The division is exact and keeps only the decimals it needs, so "5" gives "0.05", and
        // non-numeric input throws NumberFormatException.
        return new BigDecimal(amount).divide(new BigDecimal(100)).toString();
    }

    /**
     * 元转分, 如 "12.3" -> "1230"; 不是合法金额(或超过两位小数)时返回 ""
     */
    public static String changeY2F(String amount) {
        // Rejects signs, ".5" and "12.", and allows at most two decimals, so setScale(0) below
        // never has to round.
        if (!amount.matches("\\d+(\\.\\d{1,2})?")) {
            return "";
        }
        return new BigDecimal(amount).multiply(new BigDecimal(100)).setScale(0).toString();
    }
}
