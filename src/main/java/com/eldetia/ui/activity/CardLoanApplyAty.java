/*
 * Posts a loan application built from the stored username, realname and id_card_num values, then
 * opens a web page at the address returned in the reply's Data field. initView sets up the title
 * bar, sends the request and calls finish() right away without waiting for the reply. The success
 * callback opens the page with this activity as its context.
 */
package com.eldetia.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.CardLoanApplyInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.utils.T;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CardLoanApplyAty extends BaseActivity {

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.title)
    CommonTitleBar mTitle;
    @Override
    protected int getContentView() {
        return R.layout.activity_cardloanapply;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        mTitle.setActName("我的贷款");
        mTitle.setCanClickDestory(this, true);

        getCardInfo();
        // finish() is called as soon as the request is sent, not from the callback.
        finish();


    }

    public void getCardInfo() {
        JSONObject obj = new JSONObject();
        try {
            // Each value is read from shared preferences under its key and sent with the fixed
            // Type value 2.
            obj.put("Phone",MApplication.mSharedPref.getSharePrefString("username"));
            obj.put("Name",MApplication.mSharedPref.getSharePrefString("realname"));
            obj.put("CardId",MApplication.mSharedPref.getSharePrefString("id_card_num"));
            obj.put("Type",2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(Util.addTokenForUrl(NewUrls.CardLoanApplyApplyCardLoan), obj, new MyHttpCallBack<String>() {


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // The reply's Data field serves both as the logged text and as the address of the
                // page opened.
                CardLoanApplyInfo info = gson.fromJson(result, CardLoanApplyInfo.class);

                Logger.w(info.getData());
                MyUtilss.toWebIntent(CardLoanApplyAty.this,info.getData(),"我的贷款");

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error shows a failure message and opens no page.
                T.showCustomeFail("操作超时");
            }
        });
    }
}
