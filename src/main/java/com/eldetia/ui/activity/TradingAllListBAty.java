/*
 * Shows a paged list of TradingByData records inside a pull-to-refresh scroll view. initView
 * creates one list that the adapter shares, registers the activity for refresh events and asks
 * TradingByTypeBPresenterImpl for page 0. The presenter reports back through getDataLoading,
 * getDataSuccess or getDataFail. Pull-down empties the list and starts again from page 0, pull-up
 * asks for the next page, and each accepted reply appends its rows. After a success,
 * UserUtils.showListNull is given the current row count.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.TradingByData;
import com.eldetia.presenter.impl.TradingByTypeBPresenterImpl;
import com.eldetia.presenter.view.TradingByTypeBView;
import com.eldetia.ui.adapter.TradingAllListBAdapter;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/*
 * 交易明细列表
 * */
public class TradingAllListBAty extends BaseActivity implements TradingByTypeBView, PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.titlebar_myBill)
    private CommonTitleBar title;
    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView lv;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;
    /**
     * Zero-based page index passed to getAllList. Pull-down resets it to 0, pull-up raises it
     * before the request, and failed or refused replies lower it again but never below 0.
     */
    private int page = 0;
    /**
     * This is the same instance handed to the adapter at construction. getDataSuccess appends to
     * it and pull-down clears it, so the adapter always sees the current rows.
     */
    private List<TradingByData.DataBean.$valuesBean> list;
    private TradingAllListBAdapter adapter;
    private TradingByTypeBPresenterImpl impl;

    @Override
    protected int getContentView() {
        return R.layout.aty_mybill_layout;
    }

    @Override
    protected void initView() {
        title.setActName("提现明细");
        title.setCanClickDestory(this, true);


        list = new ArrayList<>();
        adapter = new TradingAllListBAdapter(this, list);
        lv.setAdapter(adapter);

        sv.setOnRefreshListener(this);


        impl = new TradingByTypeBPresenterImpl(this);
        // Both the first load and every refresh go through this one presenter instance.
        impl.getAllList(page);

        UserUtils.showListNull(lv, llNull, list.size());

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The list is cleared before asking for page 0 because getDataSuccess only ever appends.
        // Without this, a refresh would duplicate rows.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        impl.getAllList(page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        impl.getAllList(page);
    }

    @Override
    public void getDataSuccess(TradingByData info) {
        dismissLoadingDialog();
        // The pull indicator is ended before the reply is inspected, so it stops even when the
        // reply is rejected.
        sv.onRefreshComplete();

        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                list.addAll(info.getData().get$values());
                // The adapter receives the same list object it was built with, now holding the
                // appended rows.
                adapter.sendSata(list);
            } else if (page > 0) {
                // A refused pull-up steps page back, as a failed one does in getDataFail.
                page--;
            }
        } else if (page > 0) {
            // Taken when UserUtils.isSuccessNet rejects the reply. A pull-up page is undone here
            // the same way as for a refused result code.
            page--;
        }

        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getDataFail() {
        sv.onRefreshComplete();
        // A failed pull-up steps page back, so the next pull-up asks for the same page again.
        if (page > 0) {
            page--;
        }

        // Unlike getDataSuccess, this path does not update the empty-state view, so the current
        // rows stay on screen.
        dismissLoadingDialog();
    }

    @Override
    public void getDataLoading() {
        showLoadingDialog();
    }
}
