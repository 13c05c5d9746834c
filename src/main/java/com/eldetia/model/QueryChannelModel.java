/*
 * Posts a bank name with a fixed cardType of 2 to NewUrls.QueryChannel, whose URL first passes
 * through Util.addTokenForUrl; the string reply goes straight to the caller's callback.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class QueryChannelModel {
    public void QueryChannel(String BankName,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("BankName", BankName);
        map.put("cardType", 2);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryChannel), map, callBack);
    }

}
