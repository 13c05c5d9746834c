/*
 * Two-step quick payment against X_CREDITCARD_MAIN. noCardSendCode places the order and asks for a
 * verification code, then noCardPay confirms with the order number, code, card expiry and CVN2.
 * Each call sends the stored uid and a newly computed MySignUtils.sign() signature. Both pass
 * 60000 as an extra argument to MyXUtil.post.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.utils.MyMdFivePassword;
import com.eldetia.utils.MySignUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class NoCardModel {
    /**
     * 快捷支付下单并发送验证码
     */
    public void noCardSendCode(String transAmt, String bankId, String tXType, String pwd, String imageName, String tixianType, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "noCardSendCode");
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("signature", MySignUtils.sign());
        map.put("tradeAmt", transAmt);
        map.put("bankId", bankId);
        map.put("tradeType", tXType);
        // The password is hashed twice: the MD5 of the MD5 of pwd.
        map.put("payPwd", MyMdFivePassword.MD5(MyMdFivePassword.MD5(pwd)));
        map.put("eSign", imageName);
        map.put("tixianType", tixianType);
        MyXUtil.post(MyUrls.X_CREDITCARD_MAIN, map, callBack, 60000);
    }

    /**
     * 快捷支付确认
     */
    public void noCardPay(String orderNo, String verifyCode, String expDate, String cvn2, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "noCardPay");
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("signature", MySignUtils.sign());
        map.put("orderNo", orderNo);
        map.put("verifyCode", verifyCode);
        map.put("expDate", expDate);
        map.put("cvn2", cvn2);
        MyXUtil.post(MyUrls.X_CREDITCARD_MAIN, map, callBack, 60000);
    }
}
