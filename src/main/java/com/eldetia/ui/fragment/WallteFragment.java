/*
 * Shows the user's wallet balances and handles cash withdrawals. On creation the layout is
 * inflated once, views are injected, and initView wires pull-to-refresh and two presenters, then
 * asks for wallet data. getWalletSuccess stores the withdrawable balance in yue, and the withdraw
 * button checks the typed amount against it. A valid amount opens a password dialog whose sure
 * callback sends the withdrawal. The presenter's loading, success and fail callbacks drive the
 * loading dialog, and a success clears the input and reloads the wallet; pulling down also reloads
 * it.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.cc.lenovo.mylibray.view.CountNumberTextView;
import com.eldetia.R;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.WalletInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.PayListener;
import com.eldetia.presenter.impl.WallteQueryPresenterImpl;
import com.eldetia.presenter.impl.WithdrawalPresenterImpl;
import com.eldetia.presenter.view.WallteQueryView;
import com.eldetia.presenter.view.WithdrawalView;
import com.eldetia.ui.activity.RebateBillListAty;
import com.eldetia.ui.activity.TradingAllListBAty;
import com.eldetia.ui.activity.WithdrawalListActivity;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.PassWdDialog;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 钱包
 *
 */
public class WallteFragment extends BaseFragment implements WallteQueryView,WithdrawalView,PayListener, PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.tv_wallte_account_yue)
    private TextView tvBelowYue;//余额

    @ViewInject(R.id.tv_wallte_rebateList)
    private TextView tvRebateList;//返佣

    @ViewInject(R.id.ed_tixian_account_2)
    private EditText edAccount;//提现金额

    @ViewInject(R.id.sv_refresh_tixian_account)
    private PullToRefreshScrollView sv;

    private View layoutView;
    private WithdrawalPresenterImpl withdrawalImpl;//提现

    private Context mContext;
    private WallteQueryPresenterImpl impl;
    /**
     * Withdrawable balance from the last successful wallet load; it stays 0 until then, so any
     * amount typed before data arrives fails the over-balance check in onClick.
     */
    private float yue;
    /**
     * Amount text read when the withdraw button is pressed, reused by showPwd for display and sent
     * with the password in sure.
     */
    private String account;
    private PassWdDialog mPassWdDialog;
    private String pwd;
    private UserUtils userUtils;

    private String sort;
    @ViewInject(R.id.tv_wallteNew_totalAmount)
    private CountNumberTextView tvTotalAmount;//钱包总金额
    @ViewInject(R.id.tv_wallteNew_canWithdrawalsAmount)
    private TextView tvCanWithdrawalsAmount;//可提现金额
    @ViewInject(R.id.tv_wallteNew_frozenAmount)
    private TextView tvFrozenAmount;//押卷金额
    @ViewInject(R.id.tv_wallteNew_frozenAmountTitle)
    private TextView tvFrozenAmountTitle;//押卷标题
    @ViewInject(R.id.line)
    View line;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept in a field, so a later onCreateView call reuses the same
        // layout and its injected views instead of inflating again.
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.tixian_account_pwd_layout, null);
        }
        // 添加沉浸式状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //找到root，增加高度
            RelativeLayout rl = (RelativeLayout) layoutView.findViewById(R.id.accountfragment_rl);
            ViewGroup.LayoutParams par = rl.getLayoutParams();
            // The header's height becomes the status bar height so content below it is not covered
            // by the status bar on KitKat and later.
            par.height = MyGetStatusUtils.getStatusBarHeight(getActivity());
            rl.setLayoutParams(par);
        }
        // 初始化xUtils组件
        x.view().inject(this, layoutView);
        mContext = this.getActivity();
        // 判断登录用户
        String phone = MApplication.mSharedPref.getSharePrefString("username");
        // One specific stored username hides the rebate entry and its divider; any other value,
        // including a missing one, shows them.
        if ("13900000000".equals(phone)) {//该账号隐藏购物返佣
            tvRebateList.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else {
            tvRebateList.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        initView();
        return layoutView;
    }


    private void initView() {
        sv.setOnRefreshListener(this);
        withdrawalImpl = new WithdrawalPresenterImpl(this);
        impl = new WallteQueryPresenterImpl(this,getActivity());
        // First wallet fetch; the result arrives in getWalletSuccess or getWalletFail.
        impl.getWalletData();
        userUtils = new UserUtils(getActivity());
        sort = MApplication.mSharedPref.getSharePrefString("sort");
    }


    /**
     * xUtils binds these click ids during inject, and each id maps to one case below.
     */
    @Event({R.id.btn_tixian_qr, R.id.tv_wallte_withdrawalsList, R.id.tv_wallte_tradingList, R.id.tv_wallte_rebateList, R.id.ll_wallteNew_positTotal})//添加事件
    private void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_wallte_rebateList://查看购物返佣
                intent.setClass(getActivity(), RebateBillListAty.class);
                // The action string is passed to the target screen along with the class, as the
                // cash-in list case also does.
                intent.setAction("action_rebate_list");
                startActivity(intent);
                break;
            case R.id.tv_wallte_tradingList://查看提现记录
                intent.setClass(getActivity(), WithdrawalListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_wallte_withdrawalsList:
                intent.setClass(getActivity(), TradingAllListBAty.class);
                intent.setAction("action_cashin_list");
                startActivity(intent);
                break;
            case R.id.btn_tixian_qr://提现
                account = edAccount.getText().toString();
                // The text is converted before the empty check, but that check and the zero check
                // test the raw string, not money.
                float money = StringUtils.toFloat(account);
                if (account.equals("")) {
                    T.showCustomeShort("请输入提现金额");
                    return;
                }
                // Only the literal text 0 is caught here; input such as 0.0 falls through to the
                // minimum-amount check.
                if ("0".equals(account)) {
                    T.showCustomeShort("提现金额不能为0");
                    return;
                } else if (money > yue) {
                    T.showCustomeShort("输入的金额已超过可提现的金额");
                    return;
                }else if (money < 5) {
                    T.showCustomeShort("提现金额最少5元");
                    return;
                }else if (money > 10000) {
                    T.showCustomeShort("提现金额最多10000元");
                    return;
                } else if ((money + 2) > yue) {
                    // 需保留2元
                    T.showCustomeShort("最多可提现" + (yue - 2) + "元");
                    return;
                } else {
                    // Reaching here means the amount is between 5 and 10000 and leaves at least 2
                    // in the balance; for example, with yue 100, 98 passes, while 99 is rejected
                    // with a maximum of 98.0.
                    showPwd();
                }
                break;
            case R.id.ll_wallteNew_positTotal://押券金额明细
                T.showInCenterShort("敬请期待");
                break;
        }
    }


    private void showPwd() {
        // The dialog shows the amount with a yuan sign, and its buttons call back into sure, cacel
        // or close through the listener set next.
        mPassWdDialog = PassWdDialog.getInstance(getActivity(), account, "¥");
        mPassWdDialog.setPayListener(this);
        mPassWdDialog.show();
    }

    @Override
    public void sure(String password) {
        mPassWdDialog.dismiss();
        // The reference is dropped after use; showPwd obtains a fresh instance for the next
        // attempt.
        mPassWdDialog = null;
        pwd = password;//确定按钮的回调
        // The result comes back through withdrawalLoading, then withdrawalSuccess or
        // withdrawalFail.
        withdrawalImpl.withdrawal(pwd,account);
    }

    @Override
    public void cacel() {

    }

    @Override
    public void close() {

    }
    @Override
    public void getWalletSuccess(WalletInfo info) {
        // The refresh spinner is stopped first, whatever the outcome, so a pull-down does not stay
        // in its refreshing state.
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(mContext, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                WalletInfo.DataBean bean = info.getData();
                // Only surplus money counts as withdrawable; frozen money is displayed but
                // excluded from yue.
                yue = (float) bean.getSurplusMoney();
                // The total is surplus plus frozen, animated with two decimals; for example, 12.5
                // and 3 display as 15.50.
                tvTotalAmount.showNumberWithAnimation((float) (bean.getSurplusMoney() + bean.getFreezeMoney()), "%1$01.2f");
                tvCanWithdrawalsAmount.setText(UserUtils.keepTwoDecimals(bean.getSurplusMoney()));
                tvFrozenAmount.setText(UserUtils.keepTwoDecimals(bean.getFreezeMoney()));
            }
        }

    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }
    //获取钱包失败
    @Override
    public void getWalletFail() {
        sv.onRefreshComplete();
    }
    //获取钱包加载
    @Override
    public void getWalletLoading() {

    }
    //提现成功
    @Override
    public void withdrawalSuccess(CommonModel info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(getActivity(), info)) {
            //判断成功还是失败
            if (UserUtils.isSuccessCode00(info.getCode())) {
                T.showCustomeOk("提现成功");
                // Clearing the input and refetching updates yue, so the next validation uses the
                // reduced balance.
                edAccount.setText("");
                //重新加载数据
                impl.getWalletData();
            }else {
                // For a code other than 00, the response's data text is shown as the message.
                UserUtils.showMsg(getActivity(), info.getData());
            }

        }
    }
//提现失败
    @Override
    public void withdrawalFail() {
        dismissLoadingDialog();
        // A failed request shows a generic timed-out message from resources rather than anything
        // from the server.
        UserUtils.showMsg(getActivity(), getString(R.string.operation_timed_out));
    }
//提现加载
    @Override
    public void withdrawalLoading() {
        showLoadingDialog();
    }


    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down reuses the same fetch, and its success or fail callback ends the refresh.
        impl.getWalletData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }


}
