/*
 * Posts a repayment application and a paged order-list query to NewUrls endpoints, with the token
 * added to the URL. applyRepayment takes the user id from its caller, while getRepaymentList reads
 * it from shared preferences.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class ApplyRepaymentModel {
    /**
     * 申请还款
     */
    public void applyRepayment(String uid, String cardId, String amount, String serviceFee, String repaymentDay, String feeScale,
                               String postscript, Callback.CommonCallback<String> callBack) {
        // Amounts, fee, day and rate are passed through as strings with no formatting or checks.
        Map<String, Object> map = new HashMap<>();
        map.put("UId", uid);
        map.put("CId", cardId);
        map.put("BorrowTotal", amount);
        map.put("CMoney", serviceFee);
        map.put("HkDay", repaymentDay);
        map.put("Rate", feeScale);
        map.put("Remark", postscript);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ApplyRepayment), map, callBack);
    }

    /**
     * 订单列表, payType为空时不按支付方式筛选
     */
    public void getRepaymentList(int page, String payType, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        // page + "" turns 3 into "3". Pages hold 10 rows, sorted by CreateTime newest first.
        map.put("PageIndex", page + "");
        map.put("PageSize", "10");
        map.put("Sort", "CreateTime");
        map.put("Order", "DESC");
        // Only null leaves PayType out. An empty string is still sent as an empty PayType value.
        if (payType != null) {
            map.put("PayType", payType);
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.PayOrderQueryWhere), map, callBack);
    }
}
