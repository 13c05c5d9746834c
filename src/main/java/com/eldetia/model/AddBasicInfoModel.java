/*
 * Builds two form maps and posts each through MyXUtil to a NewUrls endpoint, with the token added
 * to the URL. The first submits real-name verification with address, bank and payment details. The
 * second adds fields read from an ID card. Both take the current user's id from shared preferences
 * under the key "uid". The raw reply goes to the caller's callback.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class AddBasicInfoModel {
    /**
     * 实名认证
     */
    public void add(String name, String idCardNo, String phone, String provinceId, String cityId, String areaId, String address,
                    String bankName, String bankCard, String payPwd, String verifyCode, Callback.CommonCallback<String> callBack) {
        // Map keys are the request's field names. payPwd is put in unchanged, with no hashing
        // here, unlike the md5Password step in JieSuanModel.
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("RealName", name);
        map.put("CardId", idCardNo);
        map.put("Phone", phone);
        map.put("ProvinceCode", provinceId);
        map.put("CityCode", cityId);
        map.put("AreaCode", areaId);
        map.put("Address", address);
        map.put("BankName", bankName);
        map.put("BankCard", bankCard);
        map.put("PayPass", payPwd);
        map.put("VerifyCode", verifyCode);
        // The token goes into the URL through Util.addTokenForUrl, not into the map.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.RealNameAuth), map, callBack);
    }

    /**
     * 补充身份证识别信息
     */
    public void add_update(String idCardNo, String address, String sex, String birthday, String nation, Callback.CommonCallback<String> callBack) {
        // Sends only the ID-card fields plus the stored uid, keyed as the verification request
        // keys CardId and Address.
        Map<String, Object> map = new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("CardId", idCardNo);
        map.put("Address", address);
        map.put("Sex", sex);
        map.put("Birthday", birthday);
        map.put("Nation", nation);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.EditIdCardInfo), map, callBack);
    }
}
