/*
 * Decrypts hex-encoded ciphertext with triple-DES in ECB mode without padding. The key is the text
 * key's UTF-8 bytes fitted to 24 bytes, and the result is returned as trimmed UTF-8 text.
 */
package com.eldetia.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 银联返回数据解密: 3DES(ECB, 无填充), 密文为十六进制串
 */
public class PinDKey {

    /**
     * @param key  密钥文本, 取其字节补零/截断到 24 字节
     * @param data 十六进制密文
     * @return 明文, 解密失败返回 ""
     */
    public static String UnionDecryptData(String key, String data) {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        byte[] cipherBytes = new byte[data.length() / 2];
        for (int i = 0; i < cipherBytes.length; i++) {
            // Each pair of hex digits gives one byte. An odd final digit is dropped, and non-hex
            // text throws NumberFormatException, which is not caught here.
            cipherBytes[i] = (byte) Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DESede"));
            // Without padding, the ciphertext must be a multiple of 8 bytes, or doFinal fails and
            // "" is returned. trim also strips trailing zero bytes.
            return new String(cipher.doFinal(cipherBytes), StandardCharsets.UTF_8).trim();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }
}
