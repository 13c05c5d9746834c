/*
 * Shows one repayment transaction passed in by Intent. initView binds the views with ButterKnife,
 * sets the title, and reads the bank name and the serialized row. showData then copies the row's
 * fields into the labels, using fixed text for the transaction type and a reformatted creation
 * time.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.RepaymentDebitInfo;
import com.eldetia.view.CommonTitleBar;

public class TradeDetailAty extends BaseActivity {

    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.trade_account)
    TextView tradeAccount;
    @Bind(R.id.merchants_name)
    TextView merchantsName;
    @Bind(R.id.merchants_no)
    TextView merchantsNo;
    @Bind(R.id.bank_num)
    TextView bankNum;
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.trade_type)
    TextView tradeType;
    @Bind(R.id.trade_no)
    TextView tradeNo;
    @Bind(R.id.trade_time)
    TextView tradeTime;
    @Bind(R.id.trade_state)
    TextView tradeState;
    private String BankName;
    private RepaymentDebitInfo.ContentBean.$valuesBean info;

    @Override
    protected int getContentView() {
        return R.layout.activity_trade_detail_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setActName("交易详情");
        title.setCanClickDestory(this, true);
        Intent intent = getIntent();
        BankName = intent.getStringExtra("BankName");
        // Stored under the key rdList. showData dereferences it directly, so the starting Intent
        // must carry it.
        info = (RepaymentDebitInfo.ContentBean.$valuesBean) intent.getSerializableExtra("rdList");
        showData();
    }

    private void showData() {
        tradeAccount.setText("￥"+info.getWMoney());
        // Store name and number are set only when not null; otherwise those labels keep their
        // layout text.
        if (info.getStoreName() != null) {
            merchantsName.setText(info.getStoreName());
        }
        if (info.getStoreNo() != null) {
            merchantsNo.setText(info.getStoreNo());
        }

        bankNum.setText(info.getBankCardNo());
        bankName.setText(BankName);
        tradeType.setText("快捷");
        tradeNo.setText(info.getOrderId());

        String payTime = info.getCreateTime();
        if (!StringUtils.isEmpty(payTime)){
            // A value like yyyy-MM-ddTHH:mm:ss.SSS becomes yyyy-MM-dd HH:mm:ss: the T turns into a
            // space, and everything from the last dot onward is cut off.
            payTime = payTime.replace("T", " ");
            if (payTime.contains(".")) {
                payTime = payTime.substring(0, payTime.lastIndexOf("."));
            }
        }else {
            payTime="2018-01-01";
            tradeTime.setText("");
        }

        tradeTime.setText(payTime);

        tradeState.setText(info.getWithHoldState());

    }
}
