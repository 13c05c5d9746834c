/*
 * Logs a user in through LoginModel and, on a success code, caches the returned profile in the
 * app's shared preferences before telling the LoginView. The reply is first read as a JSONObject
 * just for its Code. A success code re-parses the whole body with Gson into LoginInfo,
 * saveUserInfo stores it, and only then does loginSuccess run. Any other code passes the Data text
 * to loginFail.
 */
package com.eldetia.presenter.impl;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.LoginInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.model.LoginModel;
import com.eldetia.presenter.presenter.LoginPresenter;
import com.eldetia.presenter.view.LoginView;
import com.eldetia.utils.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginView loginView;
    private LoginModel loginModel;
    /**
     * This array is index-aligned with strTypeArry2: the grade code at one index there selects the
     * label at the same index here, so both arrays must keep the same order and length.
     */
    private String[] strTypeArry = {"会员", "B级代理", "A级代理", "C级代理",};//用户等级
    private String[] strTypeArry2 = {"One", "Three", "Four", "Two"};//用户等级

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        this.loginModel = new LoginModel();
    }

    @Override
    public void login(String uName, String pwd) {
        loginView.loginLoading();
        loginModel.login(uName, pwd, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("login", result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when "Code" is missing or not numeric, so the branch then
                    // depends on how isSuccessCode00 treats 0.
                    int Code = jsonObject.optInt("Code");
                    if (UserUtils.isSuccessCode00(Code)) {
                        Gson gson=new Gson();
                        LoginInfo loginInfo=gson.fromJson(result,LoginInfo.class);
                        saveUserInfo(loginInfo);
                        loginView.loginSuccess(loginInfo);
                    } else {
                        String msg = jsonObject.optString("Data");
                        loginView.loginFail(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Every request error shows the operation-timed-out text, whatever the cause.
                loginView.loginFail(MApplication.getApplication().getString(R.string.operation_timed_out));
            }
        });
    }

    //登陆缓存
    private void saveUserInfo(LoginInfo loginInfo) {
        // login calls this only after the same success-code check; isSuccessNet adds a further
        // gate on the whole LoginInfo.
        if (UserUtils.isSuccessNet(MApplication.getApplication(), loginInfo)) {
            if (UserUtils.isSuccessCode00(loginInfo.getCode())) {
                LoginInfo.DataBean bean = loginInfo.getData();
                // For example, a GradeType of "Three" matches index 1 and stores strTypeArry[1]
                // under "sort_str". An unknown GradeType matches nothing and leaves any earlier
                // "sort_str" in place.
                for (int i = 0; i < strTypeArry2.length; i++) {
                    if (StringUtils.isEquals(bean.getGradeType(), strTypeArry2[i])) {
                        MApplication.mSharedPref.putSharePrefString("sort_str", strTypeArry[i]);
                    }
                }
                // "MOBILE" and "username" both get the user name, just as "head" and "HandUrl"
                // both get the hand URL, so readers may use either key.
                MApplication.mSharedPref.putSharePrefString("MOBILE", bean.getUserName());
                MApplication.mSharedPref.putSharePrefString("username", bean.getUserName());
                MApplication.mSharedPref.putSharePrefString("isrecord", bean.getGesturePwd());
                MApplication.mSharedPref.putSharePrefString("uid", bean.getId());
                MApplication.mSharedPref.putSharePrefString("niname", bean.getNickName());
                MApplication.mSharedPref.putSharePrefString("head", bean.getHandUrl());
                MApplication.mSharedPref.putSharePrefString("realname", bean.getRealName());
                MApplication.mSharedPref.putSharePrefString("state", bean.getUserState());
                MApplication.mSharedPref.putSharePrefString("sort", bean.getGradeType());
                // Appending "" turns the general and cash rates into strings for the string-only
                // writes.
                MApplication.mSharedPref.putSharePrefString("rate", bean.getGeneralRate() + "");
                MApplication.mSharedPref.putSharePrefString("TX_RATE", bean.getCashRate() + "");
                MApplication.mSharedPref.putSharePrefString("id_card_num", bean.getCardId());
                MApplication.mSharedPref.putSharePrefString("token", loginInfo.getData().getToken());
                MApplication.mSharedPref.putSharePrefString("CreditLimit", loginInfo.getData().getCreditLimit() + "");//信用额度
                MApplication.mSharedPref.putSharePrefString("CreditScore", loginInfo.getData().getCreditScore() + "");//信用分数
                MApplication.mSharedPref.putSharePrefBoolean("islogin", true);
                MApplication.mSharedPref.putSharePrefString("BCardUrl", loginInfo.getData().getBCardUrl());
                MApplication.mSharedPref.putSharePrefString("FCardUrl", loginInfo.getData().getFCardUrl());
                MApplication.mSharedPref.putSharePrefString("HandUrl", loginInfo.getData().getHandUrl());
                MApplication.mSharedPref.putSharePrefString("Remark", loginInfo.getData().getRemark());
                MApplication.mSharedPref.putSharePrefInteger("GPSInterval", loginInfo.getData().getGPSInterval());
            }
        }
    }
}
