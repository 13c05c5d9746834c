/*
 * Posts a settlement-card change to the EditSettleCard endpoint, with the token added to the URL.
 * It sends the stored uid, the old card and phone, the new card's owner, ID number, phone and
 * verification code, and the payment password.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.MyMdFivePassword;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class JieSuanModel {
    /**
     * 更换结算卡
     */
    public void addJiesuan(String OriginalBankCard, String OriginalPhone, String RealName, String CardId, String VerifyCode, String Phone, String BankCard, String PayPass, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("OriginalBankCard", OriginalBankCard);
        map.put("OriginalPhone", OriginalPhone);
        map.put("RealName", RealName);
        map.put("CardId", CardId);
        map.put("VerifyCode", VerifyCode);
        map.put("Phone", Phone);
        map.put("BankCard", BankCard);
        // PayPass is the only transformed value: md5Password(PayPass) is sent, so callers pass the
        // plain entry.
        map.put("PayPass", MyMdFivePassword.md5Password(PayPass));
        MyXUtil.post(Util.addTokenForUrl(NewUrls.EditSettleCard), map, callBack);
    }
}
