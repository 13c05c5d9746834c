/*
 * Lists the user's bank cards in a pull-to-refresh scroll view. Each onResume and each pull-down
 * calls request, which empties the list and asks the presenter for the whole set again. That way,
 * coming back from the add-card screen shows the new card. A reply that passes both the network
 * check and the "00" code check appends the returned cards. Success or failure both end the
 * refresh and switch between the list and the empty layout based on list size. Pull-up does no
 * paging.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.presenter.impl.BankCardPresenterImpl;
import com.eldetia.presenter.view.BankCardListView;
import com.eldetia.ui.adapter.BankCardAdapter;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的银行卡
 */
public class MyBankCardAty extends BaseActivity implements BankCardListView, PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.titlebar_myBankCard)
    private CommonTitleBar title;
    @ViewInject(R.id.sv_myBankCard)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.lv_myBankCard)
    private ListViewForScrollView lv;
    @ViewInject(R.id.ll_myBankCard_null)
    private LinearLayout llNull;

    /**
     * The same list instance is given to the adapter at construction, and request and the success
     * callback refill it in place.
     */
    private List<BankCardInfo1.DataBean.$valuesBean> list;
    private BankCardAdapter adapter;
    private BankCardPresenterImpl impl;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initView() {
        title.setActName("我的银行卡");
        title.setCanClickDestory(this, true);
        list = new ArrayList<>();
        // The adapter holds this same list, so clearing the list in request also empties what is
        // on screen.
        adapter = new BankCardAdapter(this, list, null, null, "我的银行卡");
        lv.setAdapter(adapter);
        sv.setOnRefreshListener(this);
        impl = new BankCardPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, for example after AddBankCardAty
        // closes.
        request();
    }

    /**
     * 重新获取银行卡列表(取消订单后adapter也会调用)
     */
    public void request() {
        // Clearing first stops cards from piling up, since the success callback appends to the
        // list instead of replacing it.
        list.clear();
        adapter.notifyDataSetChanged();
        impl.getBankCardList();
    }

    @Event(R.id.btn_myBankCard_add)
    private void onClick(View v) {
        startActivity(new Intent(this, AddBankCardAty.class));
    }

    @Override
    public void getBankCardListLoading() {
        showLoadingDialog();
    }

    @Override
    public void getBankCardListSuccess(BankCardInfo1 info) {
        dismissLoadingDialog();
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(this, info) && UserUtils.isSuccessCode00(info.getCode())) {
            list.addAll(info.getData().get$values());
            adapter.sendSata(list);
        }
        // Runs for every reply, so a failed check with no cards left shows the empty layout.
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getBankCardListFail() {
        dismissLoadingDialog();
        sv.onRefreshComplete();
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        request();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Cards are not paged, so this only stops the pull-up indicator.
        sv.onRefreshComplete();
    }
}
