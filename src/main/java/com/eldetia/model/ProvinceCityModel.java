/*
 * Builds form-parameter maps and posts them through MyXUtil.post to the shared MyUrls.XYK_SERVER
 * endpoint, handing the string reply to the caller's callback; the three requests differ only by
 * OperationType and the code they send.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class ProvinceCityModel {
    public void getProvince(Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10004");
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    public void getCity(String p_id,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10005");
        map.put("PCode", p_id);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    /**
     * getArea sends o_id under the same PCode key that getCity uses, so the parent code travels
     * exactly as it does in the city request.
     */
    public void getArea(String o_id,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10006");
        map.put("PCode", o_id);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

}
