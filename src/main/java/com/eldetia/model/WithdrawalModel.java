/*
 * Builds three requests for the stored uid: a withdrawal to NewUrls.Withdrawal and a filtered,
 * paged history from NewUrls.WalletDetail, both after Util.addTokenForUrl, plus a signed
 * withdrawal to MyUrls.X_CREDITCARD_MAIN. The two withdrawal calls hash the pay password
 * differently, so each endpoint must receive the form it expects.
 */
package com.eldetia.model;

import com.cc.lenovo.mylibray.net.MyXUtil;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.MyMdFivePassword;
import com.eldetia.utils.MySignUtils;
import com.eldetia.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

public class WithdrawalModel {
    /**
     * 提现
     * @param callBack
     */
    public void withdrawal(String pwd,String money,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        // md5Password is used here, while withdrawal_user applies MD5 twice; swapping one for the
        // other changes the value that is sent.
        map.put("PayPass", MyMdFivePassword.md5Password(pwd));
        map.put("Money", money);
        map.put("Charge", "2");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.Withdrawal), map, callBack);
    }

    public void withdrawalList(int page,String TradeState,String startTime,String endTime,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("PageIndex", ""+page);
        // The TradeState argument is sent under the key TradeType, while TradeStatus is fixed to
        // PaySucc for every call.
        map.put("TradeType", TradeState);
        map.put("TradeStatus", "PaySucc");
        map.put("StartTime", startTime);
        map.put("EndTime", endTime);
        map.put("Order", "DESC");
        map.put("Sort", "CreateTime");
        map.put("PageSize", "10");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.WalletDetail), map, callBack);
    }

    public void withdrawal_user( String transAmt, String tXType ,String pwd,Callback.CommonCallback<String> callBack) {
        Map<String, Object> map=new HashMap<>();
        map.put("OperationType", "userTixian");
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        map.put("signature", MySignUtils.sign());
        map.put("tradeType", tXType);
        map.put("tradeAmt",transAmt);
        map.put("payPwd", MyMdFivePassword.MD5(MyMdFivePassword.MD5(pwd)));
        // This request passes the same extra 60000 argument to MyXUtil.post as the photo uploads,
        // and signs with MySignUtils.sign() as RateModel does.
        MyXUtil.post(MyUrls.X_CREDITCARD_MAIN, map, callBack,60000);
    }


}
