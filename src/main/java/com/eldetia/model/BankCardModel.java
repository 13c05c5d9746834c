/*
 * Adds, deletes and lists the user's bank cards by posting form maps through MyXUtil to NewUrls
 * endpoints, with the token added to the URL. addBankCard takes the uid as a parameter, while the
 * delete and list requests read it from shared preferences.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class BankCardModel {
    /**
     * 添加银行卡
     */
    public void addBankCard(String uid, String cardNum, String bankName, String userName, String idCard, String mobile,
                            String cvn2, String expired, String remark, Callback.CommonCallback<String> callBack) {
        // Card number, CVN2 and validity period go into the map exactly as given, with no masking
        // or checks here.
        Map<String, Object> map = new HashMap<>();
        map.put("UId", uid);
        map.put("BankCard", cardNum);
        map.put("BankName", bankName);
        map.put("RealName", userName);
        map.put("CardId", idCard);
        map.put("Phone", mobile);
        map.put("Cvn2", cvn2);
        map.put("ValidPeriod", expired);
        map.put("Remark", remark);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.Bind_CreditCard), map, callBack);
    }

    /**
     * 删除银行卡
     */
    public void deleteBankCard(String cardId, String cardState, Callback.CommonCallback<String> callBack) {
        // cardId is sent under CId and cardState under CardState, both unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("CId", cardId);
        map.put("CardState", cardState);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.DeleteBankCard), map, callBack);
    }

    /**
     * 银行卡列表
     */
    public void getBankCardList(Callback.CommonCallback<String> callBack) {
        // Sends only the stored uid. The callback receives the raw list reply.
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetBankCardList), map, callBack);
    }
}
