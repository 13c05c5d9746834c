/*
 * Posts the user name and password to LoginUrl through MyXUtil, with no token added and no stored
 * uid.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.NewUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class LoginModel {
    /**
     * 用户登录
     */
    public void login(String userName, String pwd, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("PassWord", pwd);
        MyXUtil.post(NewUrls.LoginUrl, map, callBack);
    }
}
