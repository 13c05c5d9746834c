/*
 * Shows order records one page at a time in a pull-to-refresh scroll view. page starts at 0, and
 * initView requests that first page. Pull-down clears the list and reloads from page 0; pull-up
 * moves to the next page. A reply that passes the network check and the "00" code check is
 * appended, so the list grows page by page. Every reply ends the refresh and switches between the
 * list and the empty layout.
 */
package com.eldetia.ui.activity;

import android.widget.LinearLayout;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.presenter.impl.ApplyRepaymentPresenterImpl;
import com.eldetia.presenter.view.RepaymentListView;
import com.eldetia.ui.adapter.OrderListAdapter;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 订单记录
 */
public class OrderListAty extends BaseActivity implements RepaymentListView, PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.titlebar_orderList)
    private CommonTitleBar title;
    @ViewInject(R.id.sv_orderList)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.lv_orderList)
    private ListViewForScrollView lv;
    @ViewInject(R.id.ll_orderList_null)
    private LinearLayout llNull;

    /**
     * Index of the most recently requested page: pull-up raises it before the request, pull-down
     * resets it to 0, and a failure lowers it.
     */
    private int page = 0;
    private List<RepaymentListInfo.DataBean.$valuesBean> list;
    private OrderListAdapter adapter;
    private ApplyRepaymentPresenterImpl impl;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        title.setActName("订单记录");
        title.setCanClickDestory(this, true);
        list = new ArrayList<>();
        adapter = new OrderListAdapter(this, list);
        lv.setAdapter(adapter);
        sv.setOnRefreshListener(this);
        impl = new ApplyRepaymentPresenterImpl(this);
        impl.getRepaymentList(page);
    }

    @Override
    public void getRepaymentListLoading() {
        showLoadingDialog();
    }

    @Override
    public void getRepaymentListSuccess(RepaymentListInfo info) {
        dismissLoadingDialog();
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(this, info) && UserUtils.isSuccessCode00(info.getCode())) {
            // Pages are appended, not replaced: after pages 0 and 1 both succeed, the list holds
            // page 0's rows followed by page 1's.
            list.addAll(info.getData().get$values());
            adapter.sendSata(list);
        }
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getRepaymentListFail() {
        dismissLoadingDialog();
        sv.onRefreshComplete();
        // A failed pull-up gives its page back, so the next pull-up asks for the same page again.
        if (page > 0) {
            page--;
        }
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing and notifying before the request removes stale rows at once; resetting page to
        // 0 makes the next pull-up ask for page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        impl.getRepaymentList(page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number goes up before the request: from page 0, a pull-up asks for page 1.
        page++;
        impl.getRepaymentList(page);
    }
}
