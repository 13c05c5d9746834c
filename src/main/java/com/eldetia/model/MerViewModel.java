/*
 * Fetches a user's profile from the GetUserInfo endpoint, with the token added to the URL.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class MerViewModel {
    /**
     * 获取当前用户信息
     */
    public void getMerView(Callback.CommonCallback<String> callBack) {
        // Reads the stored uid and delegates, so both overloads send the same request.
        getMerView(MApplication.mSharedPref.getSharePrefString("uid"), callBack);
    }

    /**
     * Pass another uid to look up that user instead of the current one.
     */
    public void getMerView(String uid, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("UId", uid);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetUserInfo), map, callBack);
    }
}
