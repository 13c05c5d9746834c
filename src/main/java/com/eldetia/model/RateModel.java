/*
 * Requests an amount calculation from MyUrls.X_CREDITCARD_MAIN for a trade amount and type, on
 * behalf of the user whose uid is stored in shared preferences.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.utils.MySignUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class RateModel {
    /**
     * 查看汇率
     * @param callBack
     */
    public void getRate(String TxMoney,String tradeType,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "getArrivalAmt");
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        // The signature comes from MySignUtils.sign() with no arguments, and TxMoney is sent as
        // given, with no formatting or checks here.
        map.put("signature", MySignUtils.sign());
        map.put("tradeAmt", TxMoney);
        map.put("tradeType", tradeType);
        MyXUtil.post(MyUrls.X_CREDITCARD_MAIN, map, callBack);
    }
}
