/*
 * Hashes text with MD5 over its UTF-8 bytes and renders the 16-byte digest as 32 hex characters.
 * MD5 returns them in upper case and md5Password in lower case.
 */
package com.eldetia.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密
 */
public class MyMdFivePassword {

    /**
     * MD5, 32 位大写十六进制
     */
    public static String MD5(String s) {
        return md5Password(s).toUpperCase();
    }

    /**
     * MD5, 32 位小写十六进制 (UTF-8)
     */
    public static String md5Password(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff maps a negative byte into 0 to 255, and %02x pads to two
                // digits, so byte -1 becomes "ff" and 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
