/*
 * Shows the user's wallet figures and runs withdrawals from them. When its view is created, it
 * inflates the layout once, sizes the top bar to the status bar height, binds the views and asks
 * the wallet presenter for data. getWalletSuccess fills in the figures, and a pull-down refresh
 * repeats the request. The withdraw button checks the typed amount against 100–1000 and the shown
 * balance, then opens a password dialog. The dialog's sure callback passes the password and amount
 * to the withdrawal presenter, and a successful withdrawal reloads the wallet. Taps on the
 * earnings and detail rows open other screens.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.TradingByData;
import com.eldetia.entity.WalletInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.PayListener;
import com.eldetia.presenter.impl.TradingByTypeBPresenterImpl;
import com.eldetia.presenter.impl.WallteQueryPresenterImpl;
import com.eldetia.presenter.impl.WithdrawalPresenterImpl;
import com.eldetia.presenter.view.WallteQueryView;
import com.eldetia.presenter.view.WithdrawalView;
import com.eldetia.ui.activity.ShouYiAty;
import com.eldetia.ui.activity.TxDetailActivity;
import com.eldetia.ui.activity.WithdrawalListActivity;
import com.eldetia.ui.dialog.TiXianDialog;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.PassWdDialog;

import java.util.List;

/**
 * The presenters and the password dialog report back through the interfaces listed here, so
 * results arrive as the callbacks below.
 */
public class NewWalletFrm extends BaseFragment implements WallteQueryView, PullToRefreshBase.OnRefreshListener2, WithdrawalView, PayListener {

    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloads the wallet. getWalletSuccess and getWalletFail both end the refresh animation.
        qbimpl.getWalletData();
    }

    /**
     * Pulling up has no effect on this screen.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * Closes the loading dialog before inspecting the result. A response that passes both
     * UserUtils checks shows a success toast and reloads the wallet so the new balance appears. A
     * response that passes only the first check shows its data as a message.
     */
    @Override
    public void withdrawalSuccess(CommonModel info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(getActivity(), info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                T.showCustomeOk("提现成功");
                qbimpl.getWalletData();
            } else {
                UserUtils.showMsg(getActivity(), info.getData());
            }
        }
    }

    @Override
    public void withdrawalFail() {
        dismissLoadingDialog();
        // A failed request is reported with the timed-out text, whatever the cause.
        UserUtils.showMsg(getActivity(), getString(R.string.operation_timed_out));
    }

    @Override
    public void withdrawalLoading() {
        showLoadingDialog();
    }

    @Override
    public void getWalletSuccess(WalletInfo info) {
        // Ends the refresh first, so the spinner stops even when the response is rejected below.
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(getActivity(), info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                WalletInfo.DataBean bean = info.getData();
                usemoney = bean.getSurplusMoney() + "";
                // The balance is shown here as a bare formatted number with no prefix, because
                // onClick parses this text back as the balance. Adding characters would make every
                // withdrawal attempt fail that parse.
                moneyTxt.setText(UserUtils.keepTwoDecimals(bean.getSurplusMoney()));
                accountCanpay.setText("可用余额" + UserUtils.keepTwoDecimals(bean.getSurplusMoney()) + "元，每笔起提100元且不超过1000元");
                djmoneyTxt.setText("冻结金额：" + UserUtils.keepTwoDecimals(bean.getFreezeMoney()) + "元");
                ljmoneyTxt.setText("￥" + UserUtils.keepTwoDecimals(bean.getAccumulatedEarnings()));
                zrmoneyTxt.setText("￥" + UserUtils.keepTwoDecimals(bean.getYesterDayEarnings()));
                tgmoneyTxt.setText("￥" + UserUtils.keepTwoDecimals(bean.getPromotionOfEarnings()));
                jymoneyTxt.setText("￥" + UserUtils.keepTwoDecimals(bean.getTransactionDetail()));
            }
        }

    }

    @Override
    public void getWalletFail() {
        sv.onRefreshComplete();
    }

    @Override
    public void getWalletLoading() {
    }

    @Bind(R.id.money_txt)
    TextView moneyTxt;
    @Bind(R.id.djmoney_txt)
    TextView djmoneyTxt;
    @Bind(R.id.ljmoney_txt)
    TextView ljmoneyTxt;
    @Bind(R.id.zrmoney_txt)
    TextView zrmoneyTxt;
    @Bind(R.id.tgmoney_txt)
    TextView tgmoneyTxt;
    @Bind(R.id.jymoney_txt)
    TextView jymoneyTxt;
    @Bind(R.id.list_view)
    ListViewForScrollView listView;//数据显示
    @Bind(R.id.tv_null_noData)
    TextView tvNullNoData;
    @Bind(R.id.sv_refresh_tixian_account)
    PullToRefreshScrollView sv;
    @Bind(R.id.nodata_lin)
    LinearLayout nodataLin;
    @Bind(R.id.lj_lin)
    LinearLayout ljLin;
    @Bind(R.id.zr_lin)
    LinearLayout zrLin;
    @Bind(R.id.tg_lin)
    LinearLayout tgLin;
    @Bind(R.id.jy_lin)
    LinearLayout jyLin;
    @Bind(R.id.content_txt)
    TextView contentTxt;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.tixian_money)
    EditText tixianMoney;
    @Bind(R.id.btn_tixian)
    TextView btnTixian;
    @Bind(R.id.account_canpay)
    TextView accountCanpay;
    @Bind(R.id.sy_ll)
    LinearLayout syLl;
    @Bind(R.id.tx_ll)
    LinearLayout txLl;
    private List<TradingByData.DataBean.$valuesBean> list;
    private Context mContext;
    private WallteQueryPresenterImpl qbimpl;
    private WithdrawalPresenterImpl withdrawalImpl;
    private TiXianDialog tiXianDialog;
    private PassWdDialog mPassWdDialog;


    private int page = 0;
    private View layoutView;
    private TradingByTypeBPresenterImpl impl;
    /**
     * Holds the trimmed amount from the last withdraw tap. showPwd and sure read it, so the amount
     * sent is the one checked at tap time.
     */
    private String account = "";
    private String usemoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout is kept across view recreation and inflated only once. Later calls
        // reuse the same view tree.
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.walletfrm_layout, null);
        }
        // From API 19 the top bar's height is set to the status bar height, read from
        // MyGetStatusUtils.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout rl = (RelativeLayout) layoutView
                    .findViewById(R.id.accountfragment_rl);
            ViewGroup.LayoutParams par = rl.getLayoutParams();
            par.height = MyGetStatusUtils.getStatusBarHeight(getActivity());
            rl.setLayoutParams(par);
        }
        mContext = getActivity();
        // Binding must come before initView, which uses syLl, txLl and sv.
        ButterKnife.bind(this, layoutView);
        initView();
        return layoutView;
    }

    private void initView() {
        // For the single username compared here, the syLl and txLl sections are hidden.
        if (MApplication.mSharedPref.getSharePrefString("username").equals("13000000000")) {
            syLl.setVisibility(View.GONE);
            txLl.setVisibility(View.GONE);
        }
        sv.setOnRefreshListener(this);
        // The wallet presenter is created and queried here. The withdrawal presenter is needed
        // only once sure is called.
        qbimpl = new WallteQueryPresenterImpl(this, getActivity());
        qbimpl.getWalletData();
        withdrawalImpl = new WithdrawalPresenterImpl(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. layoutView stays cached, so the next onCreateView binds the
        // same views again.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.lj_lin, R.id.zr_lin, R.id.tg_lin, R.id.jy_lin, R.id.btn_tixian, R.id.tv_tixian, R.id.tx_lin})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.lj_lin:
                intent.setClass(getActivity(), ShouYiAty.class);
                // The extra type picks what ShouYiAty shows: 1 for ljLin, 2 for zrLin, 3 for
                // tgLin.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.zr_lin:
                intent.setClass(getActivity(), ShouYiAty.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tg_lin:
                intent.setClass(getActivity(), ShouYiAty.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.jy_lin:
                intent.setClass(getActivity(), WithdrawalListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_tixian:
                // Example with a shown balance of 320.00: "150" passes all three checks and opens
                // the password dialog; "50" gets the minimum message; "1500" gets the limit
                // message; "400" gets the incorrect-amount message.
                account = tixianMoney.getText().toString().trim();
                if (!StringUtils.isStringNull(account)) {
                    // An amount that is not a number, or a balance not loaded yet, gets the same
                    // prompt as an empty entry.
                    double amount, balance;
                    try {
                        amount = Double.parseDouble(account);
                        // The balance is read back from the text that getWalletSuccess wrote into
                        // moneyTxt.
                        balance = Double.parseDouble(moneyTxt.getText().toString());
                    } catch (NumberFormatException e) {
                        T.showCustomeShort("请输入正确的金额");
                        break;
                    }
                    // All three bounds are inclusive, so exactly 100, exactly 1000 or exactly the
                    // balance is accepted.
                    if (amount >= 100) {
                        if (Double.parseDouble(account) <= 1000) {
                            if (Double.parseDouble(account) <= balance) {
                                showPwd();
                            } else {
                                T.showCustomeShort("请输入正确的金额！");
                            }
                        } else {
                            T.showCustomeFail("提现金额不能超过1000元");
                        }
                    } else {
                        T.showCustomeFail("提现金额最低为100元");

                    }
                } else {
                    T.showCustomeShort("请输入正确的金额");
                }
                break;
            case R.id.tx_lin:
                intent.setClass(getActivity(), TxDetailActivity.class);
                startActivity(intent);
                break;

        }
    }

    private void showPwd() {
        // The dialog is given the amount entered and the yuan sign to display. This fragment
        // listens for its result.
        mPassWdDialog = PassWdDialog.getInstance(getActivity(), account, "¥");
        mPassWdDialog.setPayListener(this);
        mPassWdDialog.show();
    }

    @Override
    public void sure(String password) {
        // The dialog is dismissed and dropped before the request, so the next withdraw tap builds
        // a new one.
        mPassWdDialog.dismiss();
        mPassWdDialog = null;
        withdrawalImpl.withdrawal(password, account);
    }

    /**
     * Cancelling takes no action here, and no withdrawal is sent.
     */
    @Override
    public void cacel() {

    }

    /**
     * Closing the dialog takes no action here either.
     */
    @Override
    public void close() {

    }
}
