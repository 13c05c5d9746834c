/*
 * Shows a paged list of transaction records, filtered by a trade type and a start and end date,
 * loaded through WithdrawalPresenterImpl. The query button, the six type radio buttons and
 * pull-down each reset page to 0 and clear the shared list before calling withdrawalList, while
 * pull-up raises page and keeps the rows already shown. The presenter answers through
 * getWithdrawalListLoading, getWithdrawalListSuccess and getWithdrawalListFail. Success appends
 * rows to list, hands it to the adapter and toggles the empty-state view from the list size. Each
 * date is kept twice: a yyyyMMdd string for the request and yyyy/MM/dd text for display.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.WithdrawalInfo;
import com.eldetia.presenter.impl.WithdrawalPresenterImpl;
import com.eldetia.presenter.view.WithdrawalListView;
import com.eldetia.ui.adapter.TixianListAdapter;
import com.eldetia.utils.PickerUtil;
import com.eldetia.utils.TimeUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

//提现记录
public class WithdrawalListActivity extends BaseActivity implements WithdrawalListView, PullToRefreshBase.OnRefreshListener2<ListView> {

    @ViewInject(R.id.titlebar_tixianList_title)
    private CommonTitleBar title;
    @ViewInject(R.id.myPull_refresh_list_order)
    private PullToRefreshListView lv;
    /**
     * Zero-based page index sent with every request; pull-up raises it and a failed load lowers it
     * again.
     */
    private int page = 0;
    private TixianListAdapter adapter;
    private WithdrawalPresenterImpl impl;
    /**
     * The same list object is given to the adapter and refreshed through sendSata, so clearing it
     * here also empties what the adapter holds.
     */
    private List<WithdrawalInfo.DataBean.$valuesBean> list;
    @ViewInject(R.id.ed_tixian_startTime1)
    private TextView tvStartTime;
    @ViewInject(R.id.ed_tixian_endTime1)
    private TextView tvEndTime;
    private String startTime;
    private String endTime;
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;
    private String paytyre = "";

    @Override
    protected int getContentView() {
        return R.layout.aty_tixian_list_layout;
    }

    @ViewInject(R.id.tixian_radio)
    private LinearLayout tixian_radio;
    /**
     * Trade type sent with every request; the default matches id_radio_one, and each radio case
     * replaces it.
     */
    private String TradeState = "BindCard";

    @Override
    protected void initView() {
        title.setActName("交易记录");
        title.setCanClickDestory(this, true);
        tixian_radio.setVisibility(View.VISIBLE);
        lv.setOnRefreshListener(this);
        list = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            paytyre = "";
        }

        // Both ends of the range start as the same day, so the first request covers a single day
        // until the user picks other dates.
        tvStartTime.setText(TimeUtils.getFormatDate("yyyy/MM/dd"));
        tvEndTime.setText(TimeUtils.getFormatDate("yyyy/MM/dd"));
        startTime = TimeUtils.getFormatDate("yyyyMMdd");
        endTime = TimeUtils.getFormatDate("yyyyMMdd");
        adapter = new TixianListAdapter(this, list);
        lv.setAdapter(adapter);

        // The presenter is created only after list and adapter exist, because the request below
        // can call back into getWithdrawalListSuccess, which uses both.
        impl = new WithdrawalPresenterImpl(this);
        impl.withdrawalList(page, TradeState, startTime, endTime);
    }

    /**
     * xUtils routes clicks on each of these view ids to this method.
     */
    @Event({R.id.btn_tixian_query1, R.id.rl_startDate, R.id.rl_endDate, R.id.id_radio_one, R.id.id_radio_two, R.id.id_radio_three, R.id.id_radio_four, R.id.id_radio_five, R.id.id_radio_six})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_startDate:
                // Picking a date only updates startTime and its label; nothing is reloaded until
                // the query button is pressed.
                PickerUtil.showDatePicker(this, 2016, 0, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        startTime = PickerUtil.getFormatTime(date, "yyyyMMdd");
                        tvStartTime.setText(PickerUtil.getFormatTime(date, "yyyy/MM/dd"));
                    }
                });
                break;
            case R.id.rl_endDate:
                PickerUtil.showDatePicker(this, 2016, 0, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime = PickerUtil.getFormatTime(date, "yyyyMMdd");
                        tvEndTime.setText(PickerUtil.getFormatTime(date, "yyyy/MM/dd"));
                    }
                });
                break;
            // Clearing first and restarting at page 0 makes the results replace the old rows
            // instead of being appended to them.
            case R.id.btn_tixian_query1:
                list.clear();
                page = 0;
                impl.withdrawalList(page, TradeState, startTime, endTime);
                break;
            // Each type button switches TradeState and reloads from page 0, keeping the current
            // date range.
            case R.id.id_radio_one:
                TradeState = "BindCard";
                page = 0;
                list.clear();
                impl.withdrawalList(page, TradeState, startTime, endTime);
                break;
            case R.id.id_radio_two:
                TradeState = "HfCashOut";
                page = 0;
                list.clear();
                impl.withdrawalList(page, TradeState, startTime, endTime);
                break;
            case R.id.id_radio_three:
                TradeState = "YktNUnionPay";
                page = 0;
                list.clear();
                impl.withdrawalList(page, TradeState, startTime, endTime);
                break;
            case R.id.id_radio_four:
                TradeState = "YktClever";
                page = 0;
                list.clear();
                impl.withdrawalList(page, TradeState, startTime, endTime);
                break;
            case R.id.id_radio_five:
                TradeState = "Clever";
                page = 0;
                list.clear();
                impl.withdrawalList(page, TradeState, startTime, endTime);
                break;
            case R.id.id_radio_six:
                TradeState = "General";
                page = 0;
                list.clear();
                impl.withdrawalList(page, TradeState, startTime, endTime);
                break;

        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down starts over from page 0 with an empty list, the same way the query button
        // does.
        page = 0;
        list.clear();
        impl.withdrawalList(page, TradeState, startTime, endTime);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up asks for the next page and appends it to the rows already shown.
        page++;
        impl.withdrawalList(page, TradeState, startTime, endTime);
    }

    @Override
    public void getWithdrawalListSuccess(WithdrawalInfo info) {
        // The dialog and refresh indicator are stopped before the result is checked, so both end
        // even when the code check fails.
        dismissLoadingDialog();
        lv.onRefreshComplete();
        if (UserUtils.isSuccessNet(this, info)) {
            if(UserUtils.isSuccessCode00(info.getCode())){
                // Rows are appended only when both checks pass; after a pull-up they land after
                // the earlier pages.
                list.addAll(info.getData().get$values());
                adapter.sendSata(list);
            }
        }
        // This runs whatever the outcome, so a rejected first page on a cleared list shows the
        // empty view.
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void getWithdrawalListFail() {
        // A failed pull-up steps page back, so the next pull-up asks for the same page again.
        if (page > 0) {
            page--;
        }
        // Unlike success, failure does not call showListNull, so the empty view keeps whatever
        // state it had.
        dismissLoadingDialog();
        lv.onRefreshComplete();
    }

    @Override
    public void getWithdrawalListLoading() {
        showLoadingDialog();
    }
}
