/*
 * Static string helpers: info-level logging, three different emptiness tests, null-tolerant
 * equality, masking, a password character-class count, and number parsing that falls back to zero.
 */
package com.cc.lenovo.mylibray.util;

import android.util.Log;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final String TAG = "StringUtils";

    public static void toLog(String msg) {
        // The string concatenation turns a null msg into the word null before it is logged.
        Log.i(TAG, "" + msg);
    }

    public static void toLog(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    /**
     * null 或 去掉空格后为空
     */
    public static boolean stringIsNull(String str) {
        // Unlike isEmpty, text made only of whitespace, such as three spaces, also counts as null
        // here.
        return str == null || str.trim().length() == 0;
    }

    /**
     * null、空串 或 "null"
     */
    public static boolean isStringNull(String str) {
        // The literal text null in any letter case, such as NULL, also counts, but whitespace-only
        // text does not.
        return str == null || str.length() == 0 || "null".equalsIgnoreCase(str);
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEquals(int a, int b) {
        return a == b;
    }

    public static boolean isEqual(String a, String b) {
        return isEquals(a, b);
    }

    public static boolean isContains(String str, String sub) {
        return str != null && sub != null && str.contains(sub);
    }

    /**
     * 保留前 front 位和后 end 位，中间每位换成 *
     */
    public static String hideString(String str, int front, int end) {
        // Strings shorter than front plus end come back unmasked. Example: 13812345678 with front
        // 3 and end 4 gives 138****5678.
        if (str == null || str.length() < front + end) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, front));
        for (int i = front; i < str.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - end)).toString();
    }

    /**
     * 密码强度：数字、字母、其它字符 出现的种类数（0-3）
     */
    public static int checkPassword(String pwd) {
        if (pwd == null) {
            return 0;
        }
        int level = 0;
        // matches() must cover the whole string, hence the .* on both sides. Example: abc scores
        // 1, abc123 scores 2, ab_1 scores 3.
        if (pwd.matches(".*\\d.*")) level++;
        if (pwd.matches(".*[a-zA-Z].*")) level++;
        if (pwd.matches(".*[^a-zA-Z0-9].*")) level++;
        return level;
    }

    /**
     * 转换失败返回 0
     */
    public static double toDouble(String str) {
        try {
            // A null str throws on trim(); that exception is caught like unparseable text, and the
            // method returns 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static float toFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
