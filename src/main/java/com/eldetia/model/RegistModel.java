/*
 * Registers an account by posting username, password, verification code and invite code to
 * NewUrls.RegisterUrl after it passes through Util.addTokenForUrl.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class RegistModel {
    public void regist(String username,String pwd,String verfiyCode,String inviteCode,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserName", username);
        map.put("Password", pwd);
        map.put("VerifyCode", verfiyCode);
        map.put("InviteCode", inviteCode);
        // ConfirmPassword reuses pwd, so the two values the server receives always match; any
        // check that the user typed the same password twice must happen before regist is called.
        map.put("ConfirmPassword", pwd);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.RegisterUrl), map, callBack);
    }
}
