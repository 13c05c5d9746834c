/*
 * Submits the ID, hand-held ID and bank-card photo values (OperationType "10012") with the stored
 * uid to XYK_SERVER. Only these three strings are sent, not file contents.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class PoPhotoModel {
    /**
     * 提交证件照片
     * @param idPhoto 身份证照
     * @param handPhoto 手持身份证照
     * @param bankPhoto 银行卡照
     */
    public void addPhoto(String idPhoto, String handPhoto, String bankPhoto, Callback.CommonCallback<String> callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("OperationType", "10012");
        map.put("uid", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("idPhoto", idPhoto);
        map.put("handPhoto", handPhoto);
        map.put("bankPhoto", bankPhoto);
        MyXUtil.post(MyUrls.XYK_SERVER, map, callBack);
    }
}
