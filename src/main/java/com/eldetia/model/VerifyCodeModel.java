/*
 * Sends an SMS verification code through NewUrls.SendCodeUrl and checks an entered code against
 * the shared MyUrls.XYK_SERVER endpoint.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.gloabl.NewUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class VerifyCodeModel {
    /**
     * 发送短信验证码
     * @param phonenum
     * @param smsType
     * @param callBack
     */
    public void sendCode(String phonenum,String smsType,Callback.CommonCallback<String> callBack) {
        // Neither this request nor verifyCode passes its URL through Util.addTokenForUrl, so both
        // go out to the URL as stored.
        Map<String, Object> map = new HashMap<>();
        map.put("Phone", phonenum);
        map.put("SmsType", smsType);
        MyXUtil.post(NewUrls.SendCodeUrl, map, callBack);
    }
    public void verifyCode(String phonenum, String strCaptcha, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        // verifyCode sends the phone under mobile and the code under code, unlike the Phone key
        // that sendCode uses.
        map.put("OperationType", "10002");
        map.put("mobile", phonenum);
        map.put("code", strCaptcha);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
