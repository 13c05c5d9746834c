/*
 * Requests one page of POS statistics (OperationType "10033") with the stored uid. The page number
 * is sent as a string, so 1 becomes "1", and no page size is given.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PositTotalModel {
    /**
     * POS统计列表
     */
    public void getPositTotalList(int page, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10033");
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("page", "" + page);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
