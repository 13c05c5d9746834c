/*
 * Shows the deposit details as a paged list inside a pull-to-refresh scroll view. initView asks
 * the presenter for page 1. Pulling down clears the list and reloads page 1, while pulling up asks
 * for the next page. A success response with code "00" appends its rows to the shared list, hands
 * the list to the adapter and switches between the list and the empty view.
 */
package com.eldetia.ui.activity;

import android.widget.LinearLayout;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.PositTotalInfo;
import com.eldetia.presenter.impl.PositTotalPresenterImpl;
import com.eldetia.presenter.view.PositTotalView;
import com.eldetia.ui.adapter.PositListAdapter;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 押金明细
 */

public class PositTotalListAty extends BaseActivity implements PositTotalView, PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.titlebar_myBill)
    private CommonTitleBar title;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView lv;
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;


    /**
     * One list is shared with the adapter and grows as pages are appended.
     */
    private List<PositTotalInfo.PositTotalBean> list;
    private PositListAdapter adapter;
    private PositTotalPresenterImpl impl;
    /**
     * 1-based number of the page that was last requested.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.aty_mybill_layout;
    }

    @Override
    protected void initView() {
        title.setActName("押金明细");
        title.setCanClickDestory(this, true);
        list = new ArrayList<>();
        adapter = new PositListAdapter(this, list);
        lv.setAdapter(adapter);
        sv.setOnRefreshListener(this);
        impl = new PositTotalPresenterImpl(this);
        impl.getPositTotalList(page);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The old rows are cleared first so that the fresh page 1 is not appended after them.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        impl.getPositTotalList(page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        impl.getPositTotalList(page);
    }

    @Override
    public void getPositTotalSuccess(PositTotalInfo info) {
        dismissLoadingDialog();
        sv.onRefreshComplete();
        // Any other code only stops the refresh indicator and dialog; the list is left as it was,
        // and page is not rolled back.
        if (info.getCODE().equals("00")) {
            list.addAll(info.getData());
            adapter.sendSata(list);

            // The current row count decides whether the list or the empty layout is shown.
            UserUtils.showListNull(lv, llNull, list.size());
        }
    }

    @Override
    public void getPositTotalFail() {
        // The refresh indicator is stopped on failure as well, so the pull gesture can be used
        // again. A failed pull-up gives its page back, so the next pull-up asks for it again.
        sv.onRefreshComplete();
        dismissLoadingDialog();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getPositTotalLoading() {
        showLoadingDialog();
    }
}
