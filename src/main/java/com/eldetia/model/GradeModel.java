/*
 * Requests the current user's level-upgrade amounts by posting OperationType "10017" and the
 * stored uid to XYK_SERVER. The raw reply goes to the callback.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class GradeModel {
    /**
     * 获取等级升级金额
     */
    public void getGradeAmount(Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10017");
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
