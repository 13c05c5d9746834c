/*
 * Posts a profile update (OperationType "10008") with the photo name, nickname, mobile, password
 * and code, plus the stored uid, to XYK_SERVER.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class HeaderIconModel {
    /**
     * 修改用户资料(头像 昵称 手机 密码)
     */
    public void setHeadIcon(String photoName, String niname, String phone, String pwd, String code, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10008");
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("photo", photoName);
        map.put("niname", niname);
        map.put("mobile", phone);
        // pwd goes into the map unchanged; this method applies no hashing.
        map.put("pwd", pwd);
        map.put("code", code);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
