/*
 * Requests a credit-card application link for the logged-in user and opens it in a web page.
 * initView sets the title, posts the stored phone, real name and ID card number to the card-loan
 * endpoint, then finishes the screen; the response is handled only in the request callback. A
 * second path builds a grid of banks: getBankList fetches up to 100 entries and remembers the URL
 * of the entry coded "ALL". BindDate then turns the other entries into grid items, falling back to
 * that URL for banks without their own, and tapping an item opens its URL.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.BankCardUrlModel;
import com.eldetia.entity.BankMenuIconInfo;
import com.eldetia.entity.CardLoanApplyInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.adapter.ApplyCardAdapter;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 申请信用卡
 */
public class ApplyCardAty extends BaseActivity implements AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_aboutWe)
    private CommonTitleBar title;
    @ViewInject(R.id.grid_view)
    private GridView gridView;
    /**
     * Reused as the item under construction in BindDate; list holds the finished items in grid
     * order.
     */
    private BankMenuIconInfo info;
    private List<BankMenuIconInfo> list;
    /**
     * URL of the "ALL" entry from the last bank list response, used as the fallback link in
     * BindDate; null until one is found.
     */
    private String AllUrl;

    @Override
    protected int getContentView() {
        return R.layout.applycard_layout;
    }

    @Override
    protected void initView() {
        title.setActName("申请信用卡");
        title.setCanClickDestory(this, true);
        getCardInfo();
        // The screen is finished right after the request is posted, so it does not stay open while
        // the link is fetched.
        finish();
    }

    public void getCardInfo() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("Phone", MApplication.mSharedPref.getSharePrefString("username"));
            obj.put("Name", MApplication.mSharedPref.getSharePrefString("realname"));
            obj.put("CardId", MApplication.mSharedPref.getSharePrefString("id_card_num"));
            // A JSONException here is only printed, and the request is still sent with whatever
            // fields were set.
            obj.put("Type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.CardLoanApplyApplyCardLoan), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CardLoanApplyInfo info = gson.fromJson(result, CardLoanApplyInfo.class);
                /**创建成功后*/
                if (UserUtils.isSuccessNet(ApplyCardAty.this, info)) {
                    if (UserUtils.isSuccessCode00(info.getCode())) {
                        MyUtilss.toWebIntent(ApplyCardAty.this, info.getData(), "信用卡申请");

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Any request error, not only a timeout, shows the same timeout message.
                T.showCustomeFail("操作超时");
            }
        });
    }

    private void BindDate(List<BankCardUrlModel.DataBean.$valuesBean> bean) {
        list = new ArrayList<>();
        // Example: entries [ALL, A with no URL, B with URL x] give two items, A with AllUrl and B
        // with x; the ALL entry itself never becomes an item.
        for (int i = 0; i < bean.size(); i++) {
            //把“ALL”过滤
            if (!bean.get(i).getBankCode().equals("ALL")) {
                info = new BankMenuIconInfo();
                info.setIconUrl(bean.get(i).getLogoUrl());
                info.setText(bean.get(i).getBankName());
                if (bean.get(i).getUrl() != null) {
                    info.setBankUrl((String) bean.get(i).getUrl());
                } else {
                    //有的链接为null只能跳ALL的
                    if (AllUrl != null) {
                        info.setBankUrl(AllUrl);
                    } else {
                        // When no ALL URL is known the message is shown and the item is still
                        // added, with no bank URL set.
                        T.showCustomeFail("操作超时");
                    }
                }
                list.add(info);
            }
        }
        // The list and adapter are rebuilt on each call, so the positions passed to onItemClick
        // index the same list the grid shows.
        ApplyCardAdapter adapter = new ApplyCardAdapter(this, list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MyUtilss.toWebIntent(this, list.get(position).getBankUrl(), "申请");
    }

    /**
     * 获取银行列表
     */
    private void getBankList() {
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            // Page size and index are sent as strings; one request asks for the first 100 banks,
            // sorted ascending by the Sort field.
            obj.put("PageSize", "100");
            obj.put("PageIndex", "0");
            obj.put("Sort", "Sort");
            obj.put("Order", "ASC");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.GetRecBankCard), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                StringUtils.toLog("GetRecBankCard",result);
                // The dialog is dismissed before parsing, so it closes even when the response
                // cannot be parsed.
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code is read from the raw JSON first; a failing code shows the
                    // response's Data text as the error instead of parsing the model.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        BankCardUrlModel model = GsonUtils.fromJson(result, BankCardUrlModel.class);
                        if (UserUtils.isSuccessNet(ApplyCardAty.this, model)) {
                            List<BankCardUrlModel.DataBean.$valuesBean> bean = model.getData().get$values();
                            if (bean.size() > 0) {
                                //遍历寻找银行为ALL的那个
                                for (int i = 0; i < bean.size(); i++) {
                                    if (bean.get(i).getBankCode().equals("ALL")) {
                                        AllUrl = (String) bean.get(i).getUrl();
                                    }
                                }
                                // AllUrl must be set before BindDate runs because the fallback
                                // reads it.
                                BindDate(bean);
                            } else {
                                T.showCustomeFail("操作超时");
                            }
                        } else {
                            T.showCustomeFail("操作超时");
                        }
                    } else {
                        T.showCustomeFail(jsonObject.optString("Data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

}
