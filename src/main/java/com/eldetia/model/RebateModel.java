/*
 * Fetches two paged lists for the stored uid: one from NewUrls.GetShareDetailData after
 * Util.addTokenForUrl, sorted newest first, and one from the shared MyUrls.XYK_SERVER endpoint
 * chosen by OperationType.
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

public class RebateModel {
    /**
     * 拿取返现单
     *  @param page
     * @param callBack
     */
    public void getRebateBillList(int page,String lv,String HL_Type,Callback.CommonCallback<String> callBack) {
        // PageIndex is sent as an int while PageSize is the string 10, and results are requested
        // ordered by CreateTime, newest first.
        Map<String, Object> map=new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("PageIndex", page);
        map.put("PageSize", "10");
        map.put("Sort", "CreateTime");
        map.put("Order", "DESC");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetShareDetailData), map, callBack);
    }
    public void getRebateTransactionList(int page,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "10042");
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        // Here the page number becomes a string and goes under the lowercase key page, not the
        // PageIndex key of the other list.
        map.put("page", ""+page);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

}
