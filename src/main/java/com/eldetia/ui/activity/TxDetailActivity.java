/*
 * Lists paged TradingByData records with pull-to-refresh, fed by
 * TradingByTypeBPresenterImpl.getAllList. The rows go into a list that TxDetailAdapter shares.
 * initView binds the views through ButterKnife, wires the refresh listener and requests page 0.
 * Pull-down clears the list and reloads page 0, and pull-up requests the next page. Accepted
 * replies are appended, and a reply that fails the network check also shows a timeout toast.
 */
package com.eldetia.ui.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.TradingByData;
import com.eldetia.presenter.impl.TradingByTypeBPresenterImpl;
import com.eldetia.presenter.view.TradingByTypeBView;
import com.eldetia.ui.adapter.TxDetailAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class TxDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,TradingByTypeBView {
    @Bind(R.id.tx_list_view)
    ListViewForScrollView txListView;
    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.sv_refresh_tixian_account)
    PullToRefreshScrollView sv;
    @Bind(R.id.tv_null_noData)
    TextView llNull;
    private TxDetailAdapter mTxDetailAdapter;
    /**
     * Paging starts at 0 on this screen. Pull-down resets it to 0, and pull-up increments it
     * before requesting. A failed or refused reply steps it back, so the next pull-up asks for
     * the same page again.
     */
    private int page = 0;
    /**
     * Shared with mTxDetailAdapter from initView onward. It is appended in getDataSuccess and
     * emptied on pull-down.
     */
    private List<TradingByData.DataBean.$valuesBean> list;
    private TradingByTypeBPresenterImpl impl;

    @Override
    protected int getContentView() {
        return R.layout.activity_txdetail_layout;
    }

    @Override
    protected void initView() {
        // This must run before the field accesses below, because title, txListView and sv stay
        // null until binding.
        ButterKnife.bind(this);
        title.setActName("提现明细");
        title.setCanClickDestory(this, true);
        list = new ArrayList<>();
        mTxDetailAdapter = new TxDetailAdapter(this, list);
        txListView.setAdapter(mTxDetailAdapter);
        sv.setOnRefreshListener(this);
        impl = new TradingByTypeBPresenterImpl(this);
        impl.getAllList(page);
    }


    @Override
    public void getDataSuccess(TradingByData info) {
        // Every reply ends the pull animation, whether it is accepted or not.
        sv.onRefreshComplete();

        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(info.getCode())) {
                // Rows are added to the end of the list, so page 2 follows pages 0 and 1 in order.
                list.addAll(info.getData().get$values());
                mTxDetailAdapter.sendSata(list);
            } else if (page > 0) {
                page--;
            }
        } else {
            if (page > 0) {
                page--;
            }
            // A refused result code gives no toast; only a failed network check shows this
            // message.
            T.showCustomeFail("操作超时");
        }
        // Here the empty-state view is a TextView, not a layout.
        UserUtils.showListNull(txListView, llNull, list.size());

    }

    @Override
    public void getDataFail() {
        sv.onRefreshComplete();
        // Lowering page only after a pull-up keeps the counter at 0 or above.
        if (page > 0) {
            page--;
        }

    }

    /**
     * No loading indicator is shown for this screen's requests.
     */
    @Override
    public void getDataLoading() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Emptying the list first keeps the append-only success path from stacking page 0 onto the
        // old rows.
        list.clear();
        page = 0;
        impl.getAllList(page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request, so a reply that fails or is refused has to step
        // it back.
        page++;
        impl.getAllList(page);
    }
}
