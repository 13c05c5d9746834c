/*
 * Shows the fee rates and upgrade terms for one membership grade and lets the user pay to move up
 * to it. initView reads the grade key and three rates from the Intent and maps the key to mlevel
 * 1–4. It then calls getUpGrade, whose response fills the server rates, the price, the upgrade id
 * and the notice text. Each onResume asks MerViewPresenterImpl for the user's info, and getSuccess
 * hides the upgrade button once the user's grade is at least mlevel. A click builds LevelDialog,
 * and its confirmation runs payMent. payMent either submits at once through clickSubmit or first
 * opens GetcodeDialog, where clickSend requests an SMS code. The fields money, upid, cid and pwd
 * carry data between these steps.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.GhtcodeModel;
import com.eldetia.entity.LevelModel;
import com.eldetia.entity.LevelPayModel;
import com.eldetia.entity.LoginInfo;
import com.eldetia.entity.ModeltoJsonUtils;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.GradeLevelPresenterImpl;
import com.eldetia.presenter.impl.MerViewPresenterImpl;
import com.eldetia.presenter.view.MerViewView;
import com.eldetia.ui.dialog.GetcodeDialog;
import com.eldetia.ui.dialog.LevelDialog;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.MyMdFivePassword;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 各项对应的费率页面
 */

public class GradeShowAty extends BaseActivity implements MerViewView {

    /**
     * Grade keys are expected in the "title" extra and sent unchanged as GradeType. initView maps
     * them to mlevel 1 through 4.
     */
    public static final String MER_ = "One";
    public static final String AGCOUNT_ = "Two";
    public static final String AGCITY_ = "Three";
    public static final String AGPRO_ = "Four";

    @Bind(R.id.txt1)
    TextView txt1;
    @Bind(R.id.txt2)
    TextView txt2;
    @Bind(R.id.txt3)
    TextView txt3;
    @Bind(R.id.txt4)
    TextView txt4;
    @Bind(R.id.txt5)
    TextView txt5;
    @Bind(R.id.txt6)
    TextView txt6;
    @Bind(R.id.txt7)
    TextView txt7;
    @Bind(R.id.txt8)
    TextView txt8;
    @Bind(R.id.click_btn)
    TextView clickBtn;
    @Bind(R.id.grade_notice)
    TextView gradeNotice;
    @Bind(R.id.grade_pic)
    ImageView gradePic;
    @Bind(R.id.txt9)
    TextView txt9;

    @ViewInject(R.id.titlebar)
    private CommonTitleBar title;
    /**
     * mlevel stays 0 when the title matches none of the four keys. getUpGrade then takes its final
     * else branch, and getSuccess hides the button for every grade.
     */
    int mlevel;
    @Bind(R.id.lin)
    LinearLayout lin;
    private String titles;
    private String type;
    private String cid;
    private String PayType = "Bank";
    private LevelDialog dialog;
    /**
     * money holds the amount exactly as the server sent it, decimals included. It is shown by
     * LevelDialog and posted as Money.
     */
    private String money;
    private String upid;
    private String mName;
    private String phone;
    /**
     * Only content6 (amount without decimals), content7 (ZCount) and content8 (JCount) are
     * assigned, all inside getUpGrade. Only content7 is shown, in the notice text.
     */
    String content1, content2, content3, content4, content5, content6, content7, content8;
    private double mYktCRate;
    private String pwd;
    private double mYlCRate;
    private GradeLevelPresenterImpl impl;
    private double mHfCRate;
    private MerViewPresenterImpl merImpl;

    @Override
    protected int getContentView() {
        return R.layout.level_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        titles = intent.getStringExtra("title");
        mName = intent.getStringExtra("name");
        // Missing rate extras default to 0 and are formatted like any other rate.
        mYktCRate = intent.getDoubleExtra("YktCRate", 0);
        mYlCRate = intent.getDoubleExtra("YlCRate", 0);
        mHfCRate = intent.getDoubleExtra("HfCRate", 0);
        // type always gets the "name" extra whenever a key matches. Only mlevel differs between
        // the branches, and it decides the notice text and the button check.
        if (MER_.equals(titles)) {
            type = mName;
            mlevel = 1;
        } else if (AGCOUNT_.equals(titles)) {
            type = mName;
            mlevel = 2;
        } else if (AGCITY_.equals(titles)) {
            type = mName;
            mlevel = 3;
        } else if (AGPRO_.equals(titles)) {
            type = mName;
            mlevel = 4;
        }

        title.setActName(type);
        title.setCanClickDestory(this, true);
        merImpl = new MerViewPresenterImpl(this, this);
        // The request is asynchronous, so the Intent-based rates below appear before the server
        // rates in txt1–txt3.
        getUpGrade();
        gradePic.setImageResource(R.mipmap.xiaochengxu);

        txt4.setText(UserUtils.keepTwoDecimals(mYktCRate) + "%");
        txt9.setText(UserUtils.keepTwoDecimals(mYlCRate) + "%");
        // txt9 and txt5 both display the same YlCRate value.
        txt5.setText(UserUtils.keepTwoDecimals(mYlCRate) + "%");
        txt8.setText(UserUtils.keepTwoDecimals(mHfCRate) + "%");

        phone = getString(R.string.service_phone1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // merImpl is created in initView. Refreshing on every resume re-checks the button
        // visibility after the user returns to this page.
        if (merImpl != null) {
            merImpl.getMerView();
        }
    }

    /**
     * The loading dialog shown here is dismissed in both the success and the error callback.
     */
    private void getUpGrade() {
        showLoadingDialog();
        JSONObject obj = new JSONObject();
        try {
            obj.put("GradeType", titles);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryUpGradeDetail), obj,
                new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        StringUtils.toLog("QueryUpGradeDetail", result);
                        dismissLoadingDialog();
                        LevelModel model = GsonUtils.fromJson(result, LevelModel.class);
                        // The response must pass isSuccessNet and then carry code 00 before
                        // anything is shown. Until then lin keeps whatever visibility the layout
                        // gives it.
                        if (UserUtils.isSuccessNet(GradeShowAty.this, model)) {
                            if (UserUtils.isSuccessCode00(model.getCode())) {
                                LevelModel.DataBean bean = model.getData();
                                lin.setVisibility(View.VISIBLE);

                                upid = bean.getId();
                                content6 = bean.getAmount() + "";
                                //123.00去除小数
                                if (content6.contains(".")) {
                                    content6 = content6.substring(0, content6.lastIndexOf("."));
                                }
                                content7 = bean.getZCount() + "";
                                content8 = bean.getJCount() + "";
                                money = bean.getAmount() + "";

                                txt1.setText(UserUtils.keepTwoDecimals(bean.getGHRate()) + "%");
                                txt2.setText(UserUtils.keepTwoDecimals(bean.getCHRate()) + "%");
                                txt3.setText(UserUtils.keepTwoDecimals(bean.getCRate()) + "%");
                                if (bean != null) {
                                    // Level 1 gets a fixed text. Levels 2, 3 and any other value
                                    // insert content7 as the referral count, with 300, 1000 and
                                    // 3000 activation codes respectively. txt7 is hidden in every
                                    // branch.
                                    if (mlevel == 1) {
                                        gradeNotice.setText(type + "说明：");
                                        txt6.setText("1.注册即成为免费会员；\n2.享有100个激活码。");
                                        txt7.setVisibility(View.GONE);
                                    } else if (mlevel == 2) {
                                        gradeNotice.setText(type + "免费升级说明：");
                                        txt6.setText("1.普通会员直接推广" + content7 + "名绑卡还款用户自动晋级" + type + "。\n2.享有300个激活码。");
                                        txt7.setVisibility(View.GONE);
                                    } else if (mlevel == 3) {
                                        gradeNotice.setText(type + "免费升级说明：");
                                        txt6.setText("1.普通会员直接推广" + content7 + "名绑卡还款用户自动晋级" + type + "。\n2.享有1000个激活码。");
                                        txt7.setVisibility(View.GONE);
                                    } else {
                                        gradeNotice.setText(type + "免费升级说明：");
                                        txt6.setText("1.普通会员直接推广" + content7 + "名绑卡还款用户自动晋级" + type + "。\n2.享有3000个激活码。");
                                        txt7.setVisibility(View.GONE);
                                    }
                                }
                            }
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

    @OnClick(R.id.click_btn)
    public void onClick() {
        // The dialog is kept in a field because payMent's callbacks and clickSubmit later call
        // dismissDialog on it. It gets the money and upgrade id only if getUpGrade has already
        // succeeded.
        dialog = new LevelDialog(GradeShowAty.this, money, type);
        dialog.setmOnclickListener(new LevelDialog.ClickSureListener() {

            @Override
            public void onClick(String bankId, String pwds) {
                cid = bankId;
                pwd = pwds;
                payMent();
            }
        });
    }

    //发起支付
    private void payMent() {
        // The request posted to LevelPayment carries the user id from shared preferences, the
        // card, the trade and pay types, the amount, the password run through
        // MyMdFivePassword.md5Password, and the upgrade id from getUpGrade.
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", cid);
            obj.put("TradeType", "UpGrade");
            obj.put("PayType", "Bank");
            obj.put("Money", money);
            obj.put("PayPass", MyMdFivePassword.md5Password(pwd));
            obj.put("UpId", upid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MyXUtil.post(Util.addTokenForUrl(NewUrls.LevelPayment), obj,
                new MyHttpCallBack<String>() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        StringUtils.toLog("LevelPayment", result);
                        // The payment dialog is closed as soon as any response arrives, before it
                        // is parsed.
                        dialog.dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The raw Code is read first so that a failure can show the plain
                            // "Data" string without mapping the body to LevelPayModel. optInt
                            // gives 0 when Code is absent.
                            int code = jsonObject.optInt("Code");
                            if (UserUtils.isSuccessCode00(code)) {
                                LevelPayModel model = GsonUtils.fromJson(result, LevelPayModel.class);
                                if (UserUtils.isSuccessNet(GradeShowAty.this, model)) {
                                    if (UserUtils.isSuccessCode00(model.getCode())) {
                                        // NeedSms "0" sends the flow to GetcodeDialog for a code.
                                        // Any other value confirms the order at once with an empty
                                        // code, which clickSubmit treats as "no SmsCode".
                                        if ("0".equals(model.getData().getM_values().getNeedSms())) {
                                            isSendCode(model);
                                            return;
                                        } else {
                                            clickSubmit(model, "");
                                        }
                                    }
                                } else {
                                    T.showCustomeFail("操作超时");
                                }
                            } else {
                                // On a non-00 code, the server's Data text is the message the user
                                // sees.
                                T.showCustomeFail(jsonObject.optString("Data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        dialog.dismissDialog();
                        T.showCustomeFail("请稍后再试！");
                    }
                });
    }

    /**
     * The code dialog reports by type: 1 requests an SMS through clickSend, 2 confirms with the
     * entered code through clickSubmit, and any other type is ignored. This dialog is a local
     * variable and does not replace the LevelDialog field.
     */
    private void isSendCode(final LevelPayModel info) {
        GetcodeDialog dialog = new GetcodeDialog(GradeShowAty.this, "");
        dialog.setmOnclickListener(new GetcodeDialog.ClickSureListener() {
            @Override
            public void onClick(int type, String code) {
                if (type == 1) {
                    clickSend(info);
                    return;
                }
                if (type == 2) {
                    clickSubmit(info, code);
                    return;
                }
            }
        });
    }

    private void clickSend(LevelPayModel info) {
        LevelPayModel.DataBean.MValuesBean values = info.getData().getM_values();
        JSONObject obj = new JSONObject();
        try {
            // Every field of the payment data becomes a JSON key, and the puts below add or
            // overwrite UId, CId, payType and needSms. If the conversion throws, the puts are
            // skipped and the request is posted as an empty JSON object.
            obj = ModeltoJsonUtils.objectToJson(info.getData());

            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", cid);
            obj.put("payType", PayType);
            obj.put("needSms", values.getNeedSms());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String s = obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.RepeatSms), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                try {
                    JSONObject obj = new JSONObject(data);
                    int code = obj.optInt("Code");
                    // getString throws when Data is missing. Control then jumps to the catch
                    // before the dialog is dismissed or any toast appears.
                    String message = obj.getString("Data");
                    dismissLoadingDialog();
                    if (UserUtils.isSuccessCode00(code)) {
                        T.showInCenterShort("发送成功");
                    } else {
                        UserUtils.showMsg(GradeShowAty.this, message);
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

    private void clickSubmit(LevelPayModel info, String code) {
        showLoadingDialog();
        LevelPayModel.DataBean.MValuesBean mValues = info.getData().getM_values();
        mValues.getDes();
        JSONObject obj = new JSONObject();
        try {
            // An empty code leaves SmsCode out entirely, which is the direct path taken when
            // NeedSms is not "0".
            if (!code.equals("")) {
                obj.put("SmsCode", code);
            }
            obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("CId", cid);
            // Id refers to the payment order returned by LevelPayment, not the upgrade id sent
            // earlier.
            obj.put("Id", info.getData().getM_values().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String s = obj.toString();
        MyXUtil.post(Util.addTokenForUrl(NewUrls.ConfirmPayOrder), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                StringUtils.toLog("ConfirmPayOrder", data);
                Gson gson = new Gson();
                GhtcodeModel info = gson.fromJson(data, GhtcodeModel.class);
                dismissLoadingDialog();
                // When isSuccessNet rejects the response, the activity stays open. Otherwise both
                // success and failure end with finish: success shows a toast, and failure shows
                // the server's DealMsg and closes the LevelDialog first.
                if (UserUtils.isSuccessNet(GradeShowAty.this, info)) {
                    if (UserUtils.isSuccessCode00(info.getCode())) {
                        T.showCustomeOk("支付成功");
                        finish();
                    } else {
                        String msg = info.getData().getM_values().getDealMsg();
                        T.showCustomeFail(msg);
                        dialog.dismissDialog();
                        finish();
                    }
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

    @Override
    public void getSuccess(LoginInfo info) {
        // Any code other than 00 returns early and leaves the button as it is.
        if (UserUtils.isSuccessNet(GradeShowAty.this, info)) {
            if (!UserUtils.isSuccessCode00(info.getCode())) {
                return;
            }
            LoginInfo.DataBean content = info.getData();

            // Both "One" and unknown or null grades map to 1. For example, a user at "Three"
            // viewing level 2 gets 3 ≥ 2, so the button is hidden, while the same user on level 4
            // still sees it. "Five" and "Six" exceed every page level.
            String sort_str = content.getGradeType();
            int xx;
            if ("Four".equals(sort_str)) {
                xx = 4;
            } else if ("Three".equals(sort_str)) {
                xx = 3;
            } else if ("Two".equals(sort_str)) {
                xx = 2;
            } else if ("Five".equals(sort_str)) {
                xx = 5;
            } else if ("Six".equals(sort_str)) {
                xx = 6;
            } else {
                xx = 1;
            }
            // hide the upgrade button when the user's grade already reaches this level
            if (xx >= mlevel) {
                clickBtn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Presenter failures and loading states are ignored, so the upgrade button stays visible.
     */
    @Override
    public void getFail() {

    }

    @Override
    public void getLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
