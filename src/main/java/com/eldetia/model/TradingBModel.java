/*
 * Fetches one page of records for the stored uid from NewUrls.QueryWhere after the URL passes
 * through Util.addTokenForUrl.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class TradingBModel {
    /**
     * 拿取交易单
     *  @param pageNo
     * @param callBack
     */
    public void getAllList(int pageNo,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        // Both paging values go as strings; PageSize stays fixed at 10 and records are ordered by
        // CreateTime, newest first.
        map.put("PageIndex", pageNo+"");
        map.put("PageSize", "10");
        map.put("Sort", "CreateTime");
        map.put("Order", "DESC");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryWhere), map, callBack);
    }

}
