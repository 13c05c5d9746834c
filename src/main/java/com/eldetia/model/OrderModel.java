/*
 * Looks up one order by either of two routes. A payment order is fetched by orderNo through
 * OperationType "10025" on XYK_SERVER, without a uid. A repayment order is fetched by Id through
 * GetBorrowOrderInfo, with the token and the stored uid.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class OrderModel {
    /**
     * 获取单个支付订单
     */
    public void getPayOrderInfo(String orderNo, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10025");
        map.put("orderNo", orderNo);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    /**
     * 获取还款订单详情
     */
    public void getRepaymentOrderInfo(String orderId, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("Id", orderId);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetBorrowOrderInfo), map, callBack);
    }
}
