/*
 * Screen that offers several credit card repayment options and starts the apply screen for the one
 * tapped. initView binds the views, reads an optional card object from the launching intent, asks
 * the channel presenter which channels exist for that card's bank, starts a rate request and fills
 * the fixed tip texts. The rate response writes each option's rate label and saves the rates to
 * shared preferences, while the presenter's addSuccess callback shows or hides option rows by
 * channel name. onClick passes the card and a numeric apply type to ApplyRepaymentAty.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.QueryChannelInfo;
import com.eldetia.entity.RateBean;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.presenter.impl.QueryChannelPresenterImpl;
import com.eldetia.presenter.view.QueryChannelView;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用卡还款类型选择
 */

public class CreditcardRepaySelectAty extends BaseActivity implements QueryChannelView {
    /**
     * Every option row has a rate label, a tip text, a pay button and a container; the container
     * is what addSuccess toggles.
     */
    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.yl_rate)
    TextView ylRate;
    @Bind(R.id.yl_txt)
    TextView ylTxt;
    @Bind(R.id.yl_pay)
    TextView ylPay;
    @Bind(R.id.yl_ll)
    LinearLayout ylLl;
    @Bind(R.id.brainpower_one_rate)
    TextView brainpowerOneRate;
    @Bind(R.id.brainpower_one_txt)
    TextView brainpowerOneTxt;
    @Bind(R.id.brainpower_one_pay)
    TextView brainpowerOnePay;
    @Bind(R.id.brainpower_one_ll)
    LinearLayout brainpowerOneLl;
    @Bind(R.id.smart_rate)
    TextView smartRate;
    @Bind(R.id.smart_txt)
    TextView smartTxt;
    @Bind(R.id.smart_pay)
    TextView smartPay;
    @Bind(R.id.smart_ll)
    LinearLayout smartLl;
    @Bind(R.id.full_rate)
    TextView fullRate;
    @Bind(R.id.full_ll)
    LinearLayout fullLl;
    @Bind(R.id.fullpay_txt)
    TextView fullpayTxt;
    @Bind(R.id.full_pay)
    TextView fullPay;
    @Bind(R.id.new_yl_rate)
    TextView newYlRate;
    @Bind(R.id.new_yl_txt)
    TextView newYlTxt;
    @Bind(R.id.new_yl_pay)
    TextView newYlPay;
    @Bind(R.id.new_yl_ll)
    LinearLayout newYlLl;
    @Bind(R.id.ys_smart_rate)
    TextView ysSmartRate;
    @Bind(R.id.ys_smart_txt)
    TextView ysSmartTxt;
    @Bind(R.id.ys_smart_pay)
    TextView ysSmartPay;
    @Bind(R.id.ys_smart_ll)
    LinearLayout ysSmartLl;
    @Bind(R.id.ys_full_rate)
    TextView ysFullRate;
    @Bind(R.id.ys_fullpay_txt)
    TextView ysFullpayTxt;
    @Bind(R.id.ys_full_pay)
    TextView ysFullPay;
    @Bind(R.id.ys_full_ll)
    LinearLayout ysFullLl;

    /**
     * Card passed in by the caller; it stays null when the intent carries no "bankCardInfo" extra,
     * and then no channel query runs and no card is forwarded.
     */
    private BankCardInfo1.DataBean.$valuesBean mBankCardInfo;

    @Override
    protected int getContentView() {
        // The layout has to hold every id bound below, since each binding is required.
        return R.layout.activity_creditcard_repayment;
    }

    @Override
    protected void initView() {
        /**
         * 添加Activity到堆栈
         */
        ActivityCollector.addActivity(this);
        // Binding happens here before any field is touched; the later lines of this method read
        // the bound views.
        ButterKnife.bind(this);
        title.setActName("信用卡还款");
        title.setCanClickDestory(this, true);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is read as a Serializable and cast, so the caller must put this exact bean
            // type under "bankCardInfo".
            mBankCardInfo = (BankCardInfo1.DataBean.$valuesBean) intent.getSerializableExtra("bankCardInfo");
        }
        // The presenter is created before the query that reports back through addSuccess,
        // addLoading and addFail on this view.
        mQueryChannel = new QueryChannelPresenterImpl(this);
        // Without a bank name no channel answer arrives, so every row keeps the visibility set in
        // the layout.
        if (mBankCardInfo != null && mBankCardInfo.getBankName() != null) {
            mQueryChannel.QueryChannel(mBankCardInfo.getBankName());
        }
        // The request is asynchronous; rate labels keep their layout text until the response is
        // handled.
        getRate();
        // The stored "rate" string must parse as a number, otherwise parseDouble throws and
        // initView stops here; the same value feeds the full-pay tip below.
        ysFullpayTxt.setText("温馨提示： \n提交订单只需扣除手续费，当日提交次日执行还款，申请时间限定在早上8点到晚上8点之间，请确保卡内有账单余额" + UserUtils.keepTwoDecimals(Double.parseDouble(MApplication.mSharedPref.getSharePrefString("rate"))) + "%的手续费可以，否则将会显示异常。");
        // Amount and reserve ranges in these tips are fixed text and are not read from the server.
        ysSmartTxt.setText("温馨提示： \n订单金额范围:3000--269940\n预留金范围：500--4499，且大于2%小于20%（不包含手续费）");
        fullpayTxt.setText("温馨提示： \n提交订单只需扣除手续费，当日提交次日执行还款，申请时间限定在早上8点到晚上8点之间，请确保卡内有账单余额" + UserUtils.keepTwoDecimals(Double.parseDouble(MApplication.mSharedPref.getSharePrefString("rate"))) + "%的手续费可以，否则将会显示异常。");
        smartTxt.setText("温馨提示： \n订单金额范围:3000--600000\n预留金范围：500--10000，且大于2%小于20%（不包含手续费）");
        brainpowerOneTxt.setText("温馨提示： \n订单金额范围:3000--1000000\n预留金范围：500--20000，且大于2%小于20%（不包含手续费）");
        ylTxt.setText("温馨提示： \n订单金额范围:1000--45000\n预留金范围：150--900，且大于2%小于20%（不包含手续费）");
        newYlTxt.setText("温馨提示： \n订单金额范围:1000--45000\n预留金范围：150--900，且大于2%小于20%（不包含手续费）");
    }

    /**
     * 获取费率
     */
    private void getRate() {
        // The request body carries one field, GradeType, taken from the stored "sort" preference.
        JSONObject obj = new JSONObject();
        try {
            obj.put("GradeType", MApplication.mSharedPref.getSharePrefString("sort"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL goes through Util.addTokenForUrl before posting.
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryShareConfigByGrade),
                obj, new MyHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        Log.i("QueryShareConfigByGrade", result);
                        Logger.json(result);
                        try {
                            JSONObject jsonObject1 = new JSONObject(result);
                            // optInt yields 0 when "Code" is absent, and that value then goes to
                            // the success-code check like any other.
                            int code = jsonObject1.optInt("Code");
                            if (UserUtils.isSuccessCode00(code)) {
                                Gson gson = new Gson();
                                // The same response text is parsed a second time with Gson into
                                // RateBean so the rates can be read as typed getters.
                                RateBean bean = gson.fromJson(result, RateBean.class);
                                if (UserUtils.isSuccessNet(CreditcardRepaySelectAty.this, bean)) {
                                    // Two options share each rate: new_yl and yl both show
                                    // YlCRate, smart and ys_smart show CHRate, full and ys_full
                                    // show GHRate, and brainpower_one alone shows YktCRate.
                                    newYlRate.setText("费率：" + bean.getData().getYlCRate() + "%");
                                    ylRate.setText("费率：" + bean.getData().getYlCRate() + "%");
                                    brainpowerOneRate.setText("费率：" + bean.getData().getYktCRate() + "%");
                                    smartRate.setText("费率：" + bean.getData().getCHRate() + "%");
                                    fullRate.setText("费率：" + bean.getData().getGHRate() + "%");

                                    ysSmartRate.setText("费率：" + bean.getData().getCHRate() + "%");
                                    ysFullRate.setText("费率：" + bean.getData().getGHRate() + "%");

                                    // Rates are stored under these exact keys for other screens;
                                    // "rlRate" is written twice with the same value, and the
                                    // CHRate and GHRate values are each stored under two keys.
                                    MApplication.mSharedPref.putSharePrefString("rlRate", bean.getData().getYlCRate() + "");
                                    MApplication.mSharedPref.putSharePrefString("rlRate", bean.getData().getYlCRate()+"" );
                                    MApplication.mSharedPref.putSharePrefString("smart1Rate", bean.getData().getYktCRate()+"" );
                                    MApplication.mSharedPref.putSharePrefString("samrt2Rate", bean.getData().getCHRate()+"" );
                                    MApplication.mSharedPref.putSharePrefString("samrt3Rate", bean.getData().getCHRate()+"" );
                                    MApplication.mSharedPref.putSharePrefString("full1payRate", bean.getData().getGHRate()+"" );
                                    MApplication.mSharedPref.putSharePrefString("full2payRate", bean.getData().getGHRate()+"" );
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                    }
                });
    }

    /**
     * One handler serves all seven pay buttons; it builds a single intent and only the applyType
     * extra differs by button.
     */
    @OnClick({R.id.yl_pay, R.id.brainpower_one_pay, R.id.full_pay, R.id.new_yl_pay, R.id.smart_pay, R.id.ys_full_pay, R.id.ys_smart_pay})
    public void onClick(View view) {
        Intent intent = new Intent();
        // The card extra is left out when no card was passed in, so ApplyRepaymentAty must cope
        // with it missing.
        if (mBankCardInfo != null) {
            intent.putExtra("bankCardInfo", mBankCardInfo);
        }
        intent.setClass(this, ApplyRepaymentAty.class);
        // Apply types by button: new_yl 0, yl 1, brainpower_one 2, smart 3, ys_smart 4, full 5,
        // ys_full 6; tapping smart_pay, for example, starts the screen with applyType 3.
        switch (view.getId()) {
            case R.id.brainpower_one_pay:
                intent.putExtra("applyType", 2);
                startActivity(intent);
                break;
            case R.id.full_pay:
                intent.putExtra("applyType", 5);
                startActivity(intent);
                break;
            case R.id.new_yl_pay:
                intent.putExtra("applyType", 0);
                startActivity(intent);
                break;
            case R.id.smart_pay:
                intent.putExtra("applyType", 3);
                startActivity(intent);
                break;
            case R.id.yl_pay:
                intent.putExtra("applyType", 1);
                startActivity(intent);
                break;
            case R.id.ys_full_pay:
                intent.putExtra("applyType", 6);
                startActivity(intent);
                break;
            case R.id.ys_smart_pay:
                intent.putExtra("applyType", 4);
                startActivity(intent);
                break;
            // Any other id starts nothing, even though the intent has already been built.
            default:
                break;
        }
    }


    /**
     * Set in initView; it stays null until then.
     */
    private QueryChannelPresenterImpl mQueryChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binding repeats the one in initView on the same views, so the fields are the same
        // whichever runs last.
        ButterKnife.bind(this);
    }


    /**
     * Left empty, so no loading indicator is shown during the channel query.
     */
    @Override
    public void addLoading() {

    }

    @Override
    public void addSuccess(QueryChannelInfo info) {
        // The list of channel names is read from the data object, which is expected to be non-null
        // here.
        List<String> Query = info.getData().get$values();
        if (Query != null) {
            // The brainpower_one row is shown only when the channel list contains "Ykt".
            if (Query.contains("Ykt")) {
                brainpowerOneLl.setVisibility(View.VISIBLE);
            } else {
                brainpowerOneLl.setVisibility(View.GONE);
            }
            // With a non-null list the smart and full rows are always hidden, whatever the list
            // holds.
            smartLl.setVisibility(View.GONE);
            fullLl.setVisibility(View.GONE);
            // "Ys" controls both ys rows together, so they are always shown or hidden as a pair.
            if (Query.contains("Ys")) {
                ysSmartLl.setVisibility(View.VISIBLE);
                ysFullLl.setVisibility(View.VISIBLE);
            } else {
                ysSmartLl.setVisibility(View.GONE);
                ysFullLl.setVisibility(View.GONE);
            }

        }
        // These two run even when the list is null, so yl is always hidden and new_yl always shown
        // after a successful query.
        ylLl.setVisibility(View.GONE);
        newYlLl.setVisibility(View.VISIBLE);
    }


    /**
     * Left empty, so a failed channel query leaves every row as the layout defines it.
     */
    @Override
    public void addFail() {

    }
}
