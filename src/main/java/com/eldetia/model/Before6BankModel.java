/*
 * Posts a card number to the QueryCardBin endpoint, with the token added to the URL, and passes
 * the raw reply to the callback. No user id is sent.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class Before6BankModel {
    /**
     * 按卡号查询开户银行及卡类型
     */
    public void query(String cardNo, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("BankCard", cardNo);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryCardBin), map, callBack);
    }
}
