/*
 * Fetches the share settings for each level by posting the stored uid to GetShareConfigList, with
 * the token added to the URL.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class NotDealNumModel {
    /**
     * 获取各等级分享配置
     */
    public void GetShareConfigList(Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetShareConfigList), map, callBack);
    }
}
