/*
 * Sends two password requests: one to NewUrls.ForgetPassWord with phone number, verification code
 * and the password as entered, and one to the shared MyUrls.XYK_SERVER endpoint with the stored
 * uid and a hashed pay password.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.MyMdFivePassword;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PwdModel {
    public void loginPwd(String phoneNum, String pwd,String code, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("VerificationCode", code);
        map.put("UserName", phoneNum);
        map.put("PassWord", pwd);
        MyXUtil.post(NewUrls.ForgetPassWord, map, callBack);
    }
    public void payPwd(String pwd,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10015");
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        // The pay password goes through MyMdFivePassword.MD5 twice, so the server receives the
        // hash of the hash and never the entered text.
        map.put("payPwd", MyMdFivePassword.MD5(MyMdFivePassword.MD5(pwd)));
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
