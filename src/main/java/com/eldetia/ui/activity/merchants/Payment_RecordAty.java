/*
 * Shows a merchant's payment-collection records as a paged list inside a pull-to-refresh scroll
 * view. initView binds the header views, builds the shared list and adapter, and asks the
 * presenter for page 1 of the current pay type. The presenter answers through
 * getRepaymentListLoading, getRepaymentListSuccess and getRepaymentListFail. Pulling down, picking
 * a pay type in the popup, and upDateWindow all reset the page to 1 and reload, while pulling up
 * asks for the next page. After each accepted response the list is handed to the adapter again
 * through sendSata, and the empty view is switched by the list size.
 */
package com.eldetia.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.adapter.ShoukuanOrderListAdapter;
import com.eldetia.entity.RepaymentListInfo;
import com.eldetia.presenter.impl.ApplyRepaymentPresenterImpl;
import com.eldetia.presenter.view.RepaymentListView;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.RecordSelectView;
import com.eldetia.view.UpdateView;
import com.eldetia.view.popupwindom.SelectRecordPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 商户的收款记录
 */
public class Payment_RecordAty extends BaseActivity implements RepaymentListView, PullToRefreshBase.OnRefreshListener2, View.OnClickListener, RecordSelectView, UpdateView {
    /**
     * Page numbers start at 1. Every path that clears the list also resets the page here, so the
     * first request after a clear fetches the first page again.
     */
    private int page = 1;
    /**
     * Rows for the adapter, created once in initView. The same instance is passed to the adapter
     * and again through sendSata, so it must exist before any presenter callback arrives.
     */
    private List<RepaymentListInfo.DataBean.$valuesBean> list;
    private ApplyRepaymentPresenterImpl impl;
    private ShoukuanOrderListAdapter adapter;
    private SelectRecordPopupWindow selectRecordPopupWindow;
    @Bind(R.id.record_back)
    LinearLayout recordBack;
    @Bind(R.id.goods_title)
    TextView goodsTitle;
    @Bind(R.id.select_record)
    ImageView selectRecord;
    @Bind(R.id.title_rel)
    RelativeLayout titleRel;


    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView lv;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;
    /**
     * Sent with every request. It starts as Ali and is replaced only in onSelectListener.
     */
    private String payType = "Ali";

    @Override
    protected int getContentView() {
        return R.layout.activity_shoukuan_order_layout;
    }

    @Override
    protected void initView() {
        // Must come before the two setOnClickListener calls, which would otherwise run on null
        // fields.
        ButterKnife.bind(this);
        recordBack.setOnClickListener(this);
        selectRecord.setOnClickListener(this);
        list = new ArrayList<>();
        adapter = new ShoukuanOrderListAdapter(this, list, this);
        lv.setAdapter(adapter);
        sv.setOnRefreshListener(this);
        impl = new ApplyRepaymentPresenterImpl(this);
        impl.getRepaymentList_shoukuan(page, payType);

    }

    @Override
    public void getRepaymentListSuccess(RepaymentListInfo info) {
        // The dialog and the refresh indicator are closed before the response is checked, so they
        // also close when the code is not accepted.
        dismissLoadingDialog();
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(this, info) && UserUtils.isSuccessCode00(info.getCode())) {
            // A first page replaces the old rows; later pages are appended, so pull-up pages add
            // up.
            if (page == 1) {
                list.clear();
            }
            list.addAll(info.getData().get$values());
            adapter.sendSata(list);
        }
        // Runs whether or not the response was accepted. For example, after a pay-type change
        // cleared the list and the reply is rejected, the size is 0 and llNull is shown.
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getRepaymentListFail() {
        sv.onRefreshComplete();
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getRepaymentListLoading() {
        showLoadingDialog();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The page is reset so the first page replaces the old rows when it arrives.
        this.page = 1;
        impl.getRepaymentList_shoukuan(page, payType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Each pull-up asks for the page after the last one requested. For example, after pages 1
        // and 2 this sends page 3, whose rows are appended.
        page++;
        impl.getRepaymentList_shoukuan(page, payType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_back:
                finish();
                break;
            case R.id.select_record:
                // A new popup is built on each tap, with titleRel as its anchor.
                selectRecordPopupWindow = new SelectRecordPopupWindow(this, titleRel, this);
                selectRecordPopupWindow.showPopupWindow(titleRel);
                break;
        }
    }

    @Override
    public void onSelectListener(String payType) {
        this.payType = payType;
        // The rows are cleared at once, before the reply, so rows of the old pay type can't mix
        // with the new ones. The adapter sees the change only when sendSata runs on success.
        list.clear();
        this.page = 1;
        impl.getRepaymentList_shoukuan(page, payType);
    }

    @Override
    public void upDateWindow() {
        // The page is reset to 1, like the other reload paths, so the first page replaces the old
        // rows when it arrives.
        this.page = 1;
        impl.getRepaymentList_shoukuan(page, payType);
    }
}
