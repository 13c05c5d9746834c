/*
 * Queries a paged user list for the stored uid, choosing the endpoint and the filters from its
 * sort and state arguments.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class VipManagerModel {
    /**
     * 查询用户
     * @param sort 类型
     * @param page
     * @param callBack
     */
    public void querList(String sort,String state,int page,Callback.CommonCallback<String> callBack) {
        String url = NewUrls.betweenThePushUser ;
        Map<String, Object> map=new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        if(!StringUtils.stringIsNull(sort)){
            map.put("GradeType", sort);
        }
        // A state of hh switches the URL to NewUrls.QuerydirectDrive and is never sent as
        // UserState, while any other state that stringIsNull does not reject stays on
        // betweenThePushUser and goes out as a filter. Example: state 1 posts to
        // betweenThePushUser with UserState 1, and state hh posts to QuerydirectDrive with no
        // UserState.
        if("hh".equals(state)){
            url=NewUrls.QuerydirectDrive;
        }
        if(!StringUtils.stringIsNull(state)&&!"hh".equals(state)){
            map.put("UserState", state);
        }
        map.put("Order", "DESC");
        map.put("Sort", "CreateTime");
        map.put("PageIndex", page);
        map.put("PageSize", "10");

        MyXUtil.post(Util.addTokenForUrl(url), map, callBack);
    }
}
