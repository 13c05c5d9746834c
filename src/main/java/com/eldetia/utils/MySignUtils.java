/*
 * Builds a request signature as the lower-case MD5 of the stored uid followed by the stored token.
 */
package com.eldetia.utils;

import com.eldetia.gloabl.MApplication;

/**
 * 业务接口签名: MD5(uid + token), 32 位小写
 */
public class MySignUtils {

    public static String sign() {
        String uid = MApplication.mSharedPref.getSharePrefString("uid");
        String token = MApplication.mSharedPref.getSharePrefString("token");
        // The signature changes whenever the saved token changes.
        return MyMdFivePassword.md5Password(uid + token);
    }
}
