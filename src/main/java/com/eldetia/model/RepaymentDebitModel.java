/*
 * Wraps five requests to the shared MyUrls.XYK_SERVER endpoint, each told apart by its
 * OperationType value: two paged list queries for a BO_ID, order creation from an order ID, order
 * processing with CVN2 and expiry date, and cancellation. Each method only builds its map and
 * posts it, so any order between the calls is left to the callers.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class RepaymentDebitModel {
    /**
     * 拿取还款单
     *
     * @param callBack
     */
    public void getRepaymentListForBank(String b_o_id,int page,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "10037");
        map.put("BO_ID",b_o_id);
        // page is put as an int, not converted to a string as some other models do before sending.
        map.put("page",page);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
    public void getDebitListForBank(String b_o_id,int page,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "10038");
        map.put("BO_ID",b_o_id);
        map.put("page",page);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
    public void creatRepaymentOrder(String orderID,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "10039");
        map.put("orderID",orderID);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
    /**
     * The card's cvn2 and expDate are forwarded exactly as passed, together with both the BO_ID
     * and the orderID.
     */
    public void toDealOrder(String b_o_id,String orderID,String cvn2,String expDate,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "10040");
        map.put("BO_ID",b_o_id);
        map.put("orderID",orderID);
        map.put("cvn2",cvn2);
        map.put("expDate",expDate);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
    /**
     * cancleOrder is the only request here that also sends the uid read from shared preferences.
     */
    public void cancleOrder(String b_o_id,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "10041");
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("BO_ID",b_o_id);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
