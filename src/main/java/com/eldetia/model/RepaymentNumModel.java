/*
 * Posts one request to the shared MyUrls.XYK_SERVER endpoint carrying only an OperationType and
 * the uid read from MApplication's shared preferences; the reply reaches the caller's callback
 * unparsed.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class RepaymentNumModel {
    /**
     * 拿取还款单日
     *
     * @param callBack
     */
    public void getRepaymentNum(Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "10031");
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
