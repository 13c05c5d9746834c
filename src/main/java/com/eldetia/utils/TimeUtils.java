/*
 * Formats the current time and converts time strings from one pattern to another. Each call
 * creates its own SimpleDateFormat with the China locale.
 */
package com.eldetia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 当前时间按 pattern 格式化
     */
    public static String getFormatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 把 oldPattern 格式的 time 转成 newPattern 格式, 解析失败时原样返回
     */
    public static String changeDateFormat(String newPattern, String time, String oldPattern) {
        try {
            Date date = new SimpleDateFormat(oldPattern, Locale.CHINA).parse(time);
            // For example, "08:05:30" in "HH:mm:ss" becomes "08:05" with the new pattern "HH:mm".
            return new SimpleDateFormat(newPattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            // Input that cannot be parsed comes back unchanged, so callers always get a string.
            return time;
        }
    }
}
