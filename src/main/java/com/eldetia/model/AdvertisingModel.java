/*
 * Posts an advertising-image query with OperationType "10021" and the given type to XYK_SERVER,
 * without a user id or token.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class AdvertisingModel {
    /**
     * 查询广告图
     */
    public void getPicture(String type, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10021");
        map.put("type", type);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
