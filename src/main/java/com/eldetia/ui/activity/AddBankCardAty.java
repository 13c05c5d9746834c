/*
 * Collects the details for a new bank card and submits them through BankCardPresenterImpl. Typing
 * the card number triggers a prefix lookup through Before6BankPresenterImpl; its answer fills the
 * bank name and decides whether the credit-card fields show. Province, city and branch come back
 * from FuzzyQueryActivity through onActivityResult. The fields bankName, provinceId, cityName and
 * branchName carry these choices between callbacks, and each step depends on earlier ones: city
 * needs a province, branch needs a bank, and submitting needs all of them. A successful add closes
 * the screen.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.Before6BankInfo;
import com.eldetia.entity.CommonModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.BankCardPresenterImpl;
import com.eldetia.presenter.impl.Before6BankPresenterImpl;
import com.eldetia.presenter.view.BankCardView;
import com.eldetia.presenter.view.Before6BankView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 添加银行卡: 卡号前6位查开户行, 省市+支行由FuzzyQueryActivity选择, 信用卡另填CVN和有效期
 */
public class AddBankCardAty extends BaseActivity implements BankCardView, Before6BankView {

    @ViewInject(R.id.titlebar_addBankCard)
    private CommonTitleBar title;
    @ViewInject(R.id.et_addBankCard_cardNo)
    private EditText edCardNo;
    @ViewInject(R.id.et_addBankCard_name)
    private EditText edName;
    @ViewInject(R.id.tv_addBankCard_bankName)
    private TextView tvBankName;
    @ViewInject(R.id.tv_addBankCard_province)
    private TextView tvProvince;
    @ViewInject(R.id.tv_addBankCard_city)
    private TextView tvCity;
    @ViewInject(R.id.tv_addBankCard_branch)
    private TextView tvBranch;
    @ViewInject(R.id.et_addBankCard_phone)
    private EditText edPhone;
    @ViewInject(R.id.ll_addBankCard_credit)
    private LinearLayout llCredit;
    @ViewInject(R.id.et_addBankCard_cvn)
    private EditText edCvn;
    @ViewInject(R.id.et_addBankCard_expired)
    private EditText edExpired;

    /**
     * These codes tell onActivityResult which picker returned. All three open FuzzyQueryActivity,
     * each with a different showType.
     */
    private static final int REQUEST_PROVINCE = 1;
    private static final int REQUEST_CITY = 2;
    private static final int REQUEST_BRANCH = 3;

    private BankCardPresenterImpl impl;
    private Before6BankPresenterImpl bImpl;
    /**
     * queriedBin is the last six-digit prefix sent for lookup, kept so the same query is not
     * repeated. bankName is set only by a successful lookup; the other three come from the
     * pickers.
     */
    private String bankName, provinceId, cityName, branchName, queriedBin;
    /**
     * Set by the lookup. It decides whether the CVN and expiry fields are shown and whether they
     * are required.
     */
    private boolean isCredit = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        title.setActName("添加银行卡");
        title.setCanClickDestory(this, true);
        // This activity acts as both views, so the one object receives add results and lookup
        // results.
        impl = new BankCardPresenterImpl(this);
        bImpl = new Before6BankPresenterImpl(this);
        // The holder name is prefilled from the stored "realname" and stays editable.
        edName.setText(MApplication.mSharedPref.getSharePrefString("realname"));
        edCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 卡号前6位变化时查询开户行和卡类型
                if (s.length() >= 6 && !s.subSequence(0, 6).toString().equals(queriedBin)) {
                    // Example: typing 1234567 after 123456 sends nothing new, while changing the
                    // first six to 654321 queries again. Dropping below six digits keeps
                    // queriedBin, so retyping the same prefix does not query again.
                    queriedBin = s.subSequence(0, 6).toString();
                    bImpl.query(queriedBin);
                }
            }
        });
    }

    @Event({R.id.tv_addBankCard_province, R.id.tv_addBankCard_city, R.id.tv_addBankCard_branch, R.id.btn_addBankCard_sure})
    private void onClick(View v) {
        // One intent is built on every click, but only the three picker cases launch it; the
        // submit case ignores it.
        Intent intent = new Intent(this, FuzzyQueryActivity.class);
        switch (v.getId()) {
            case R.id.tv_addBankCard_province:
                intent.putExtra("showType", "province");
                startActivityForResult(intent, REQUEST_PROVINCE);
                break;
            case R.id.tv_addBankCard_city:
                // The city list is chosen by province, so it needs provinceId first.
                if (StringUtils.stringIsNull(provinceId)) {
                    T.showCustomeShort("请先选择省份");
                    return;
                }
                intent.putExtra("showType", "city");
                intent.putExtra("provinceID", provinceId);
                startActivityForResult(intent, REQUEST_CITY);
                break;
            case R.id.tv_addBankCard_branch:
                // The branch list is looked up by bank name, which only the card-prefix lookup
                // sets.
                if (StringUtils.stringIsNull(bankName)) {
                    T.showCustomeShort("请先输入银行卡号");
                    return;
                }
                intent.putExtra("showType", "bankzh");
                intent.putExtra("bankName", bankName);
                startActivityForResult(intent, REQUEST_BRANCH);
                break;
            case R.id.btn_addBankCard_sure:
                addCard();
                break;
        }
    }

    /**
     * Checks the fields in order and shows only the first problem; nothing is sent until all
     * checks pass. CVN and expiry are required only for credit cards but are always sent, empty
     * for a debit card.
     */
    private void addCard() {
        String cardNo = edCardNo.getText().toString().trim();
        String name = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String cvn = edCvn.getText().toString().trim();
        String expired = edExpired.getText().toString().trim();
        if (StringUtils.stringIsNull(cardNo)) {
            T.showCustomeShort("请输入银行卡号");
        } else if (StringUtils.stringIsNull(name)) {
            T.showCustomeShort("请输入持卡人姓名");
        } else if (StringUtils.stringIsNull(bankName)) {
            T.showCustomeShort("未查询到开户银行");
        } else if (StringUtils.stringIsNull(cityName)) {
            T.showCustomeShort("请选择开户省市");
        } else if (StringUtils.stringIsNull(branchName)) {
            T.showCustomeShort("请选择开户支行");
        } else if (StringUtils.stringIsNull(phone)) {
            T.showCustomeShort("请输入预留手机号");
        } else if (isCredit && StringUtils.stringIsNull(cvn)) {
            T.showCustomeShort("请输入CVN");
        } else if (isCredit && StringUtils.stringIsNull(expired)) {
            T.showCustomeShort("请输入信用卡有效期");
        } else {
            // Argument order: uid, card number, bank, holder name, stored ID number, phone, CVN,
            // expiry, and the branch name as the remark.
            impl.addBankCard(MApplication.mSharedPref.getSharePrefString("uid"), cardNo, bankName, name,
                    MApplication.mSharedPref.getSharePrefString("id_card_num"), phone, cvn, expired, branchName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current choices as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Every picker returns its chosen name under "bankName"; the province picker also returns
        // its id under "bankId".
        String name = data.getStringExtra("bankName");
        switch (requestCode) {
            case REQUEST_PROVINCE:
                // 换省份后需重新选择城市
                provinceId = data.getStringExtra("bankId");
                cityName = null;
                tvProvince.setText(name);
                tvCity.setText("");
                break;
            case REQUEST_CITY:
                cityName = name;
                tvCity.setText(name);
                break;
            case REQUEST_BRANCH:
                branchName = name;
                tvBranch.setText(name);
                break;
        }
    }

    @Override
    public void queryLoading() {
    }

    @Override
    public void querySuccess(Before6BankInfo info) {
        // Needs both the network check and code 00; any other reply goes to the branch that clears
        // the bank.
        if (UserUtils.isSuccessNet(this, info) && UserUtils.isSuccessCode00(info.getCode())) {
            if (!TextUtils.equals(bankName, info.getData().getBankName())) {
                // 开户行变化后需重新选择支行
                branchName = null;
                tvBranch.setText("");
            }
            bankName = info.getData().getBankName();
            String cardType = info.getData().getCardType();
            // Either the English or the Chinese credit label marks a credit card; any other value,
            // null included, counts as debit.
            isCredit = "Credit".equals(cardType) || "贷记卡".equals(cardType);
            tvBankName.setText(bankName);
            llCredit.setVisibility(isCredit ? View.VISIBLE : View.GONE);
        } else {
            // 未查到开户行时清空上一张卡的开户行和支行
            bankName = null;
            branchName = null;
            tvBankName.setText("");
            tvBranch.setText("");
            T.showCustomeShort("未查询到开户银行");
        }
    }

    @Override
    public void queryFail(String msg) {
        // A lookup error only shows the message; the bank fields keep their earlier values.
        T.showCustomeLong(msg);
    }

    @Override
    public void doBankCardLoading() {
        showLoadingDialog("提交中...");
    }

    @Override
    public void doBankCardSuccess(CommonModel info) {
        dismissLoadingDialog();
        // Code 00 closes the screen. Any other code shows the server's Data text and keeps the
        // form for another try.
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                T.showCustomeOk("添加成功");
                finish();
            } else {
                UserUtils.showMsg(this, info.getData());
            }
        }
    }

    @Override
    public void doBankCardFail() {
        dismissLoadingDialog();
        // The dialog is closed first, so the toast is not hidden behind it.
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }
}
