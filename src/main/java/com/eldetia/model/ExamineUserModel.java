/*
 * Posts two actions by the current user on another user to XYK_SERVER: a review with a state and
 * reason (code "10019") and a rate setting (code "10020"). Both send the stored uid as agentUid
 * and the target as uid.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class ExamineUserModel {
    /**
     * 审核用户
     * @param state 2通过 4退回
     */
    public void examineUser(String uid, String state, String reason, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10019");
        map.put("agentUid", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("uid", uid);
        map.put("state", state);
        map.put("reason", reason);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }

    /**
     * 设置费率
     */
    public void setRate(String uid, String rate, String txRate, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10020");
        map.put("agentUid", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("uid", uid);
        // rate and txRate are strings sent unchanged; nothing here converts or range-checks them.
        map.put("rate", rate);
        map.put("txRate", txRate);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
