/*
 * Static regex checks for phone numbers, Chinese names, ID numbers and passwords; a null input
 * returns false.
 */
package com.cc.lenovo.mylibray.util;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class ExpresssoinValidateUtil {

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isTelePhone(String str) {
        return matches("^1\\d{10}$", str);
    }

    /**
     * 手机号：13x-19x 号段
     */
    public static boolean isMobilePhone(String str) {
        // Example: 12345678901 passes isTelePhone but fails here, because the second digit must be
        // 3 to 9.
        return matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * 中文姓名，2-15 个汉字（可含 ·）
     */
    public static boolean isLegalName(String str) {
        return matches("^[\\u4e00-\\u9fa5][\\u4e00-\\u9fa5·]{1,14}$", str);
    }

    /**
     * 15 位数字，或 17 位数字加 数字/大写X
     */
    public static boolean isIdCard(String str) {
        return matches("^(\\d{15}|\\d{17}[\\dX])$", str);
    }

    /**
     * 登录密码：6-20 位且至少包含一个字母
     */
    public static boolean isLoginPwd(String str) {
        // abc123 passes; 123456 fails the letter lookahead, and any whitespace fails \S.
        return matches("^(?=.*[a-zA-Z])\\S{6,20}$", str);
    }

    private static boolean matches(String regex, String str) {
        return str != null && Pattern.matches(regex, str);
    }
}
