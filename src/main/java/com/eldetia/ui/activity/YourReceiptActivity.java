/*
 * Shows one of three paged record screens, chosen by the "title" Intent extra: states "1" and "2"
 * show the rl_three summary section with a list, and state "3" shows rl_one with a list. initView
 * reads the extra, and setTitle builds that state's list and adapter. request then stores the
 * state in states and sends two POSTs: requestMonth fills the summary text views, and
 * requestDetail parses one list page with Gson and merges it into the list. Every success and
 * error callback stops the pull-to-refresh indicator. Pulling down resets page to 0 so the next
 * reply replaces the rows, and pulling up increments page so the reply is appended.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.lenovo.mylibray.gloabl.SystemBarTintManager;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.SelectDevelopDetailData;
import com.eldetia.entity.StatisticInfo;
import com.eldetia.entity.WithdrawalInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.adapter.ReceiptListAdapter;
import com.eldetia.ui.adapter.StatisticAdapter;
import com.eldetia.ui.adapter.TixianListAdapter;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class YourReceiptActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2{

    //标题
    @ViewInject(R.id.tv_statistics_yfzTitle)
    private CommonTitleBar title;

    /**
     * Pull-to-refresh container with this activity as its listener; request callbacks call
     * onRefreshComplete on it to end the refresh indicator.
     */
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView  sv;

    /**
     * Visible only for state "3"; setTitle hides it for "1" and "2".
     */
    @ViewInject(R.id.id_rl_one)
    private RelativeLayout  rl_one;

    //LinearLayout 是否显示为空
    @ViewInject(R.id.ll_myBillList_null)
    private LinearLayout llNull;

    @ViewInject(R.id.ll_statistics)
    private LinearLayout ll;

    /**
     * Visible for states "1" and "2", hidden for "3".
     */
    @ViewInject(R.id.id_ll_three)
    private LinearLayout  rl_three;

    /**
     * Set from Data.count of the summary reply, only in state "3".
     */
    @ViewInject(R.id.id_add_total_number)
    private TextView  totalNumber;

    /**
     * Set from Data.Money in states "1" and "2".
     */
    @ViewInject(R.id.id_total_amount_number)
    private TextView  amountMoney;

    /**
     * Set from Data.Sum in states "1" and "2".
     */
    @ViewInject(R.id.id_total_pen_number)
    private TextView  penNumber;

    //listView
    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView listView;

    /**
     * Rows for state "1", backing adapter; it is assigned only in setTitle and afterwards changed
     * in place, so the adapter keeps seeing the same list.
     */
    private List<WithdrawalInfo.DataBean.$valuesBean> list;

    private TixianListAdapter adapter;

    private ReceiptListAdapter receiptListAdapter;

    /**
     * Rows for state "2", filled from SelectDevelopDetailData replies; only the list for the
     * current state is created, and the other two stay null.
     */
    private List<SelectDevelopDetailData.DataBean.$valuesBean> listTwo;

    /**
     * Rows for state "3", filled from StatisticInfo replies.
     */
    private List<StatisticInfo.DataBean.$valuesBean> listOne;

    private StatisticAdapter statisticAdapter;

    /**
     * State of the screen, set by request, so the refresh callbacks can repeat the same pair of
     * requests.
     */
    private String states;

    /**
     * 分页默认从0开始
     */
    private int page = 0;


    @Override
    protected int getContentView() {
        return R.layout.activity_your_receipt;
    }

    @Override
    protected void initView() {
        /**
         * 4.4 版本解决沉浸式布局存在的问题
         */
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.blue_main);
        /**
         * 设置状态栏布局在布局之内
         */
        if (Build.VERSION.SDK_INT >= 19) {
            // Moves ll's content down by the status bar height so it does not sit under the
            // translucent status bar enabled above.
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);
        }

        // setTitle switches on this value, and a switch on a null String throws
        // NullPointerException, so the launching Intent has to carry "title".
        String titles = getIntent().getStringExtra("title");
        setTitle(titles);
        sv.setOnRefreshListener(this);

    }

    /**
     * For "1", "2" or "3", this swaps the visible summary section, creates only that state's list
     * and adapter, attaches the adapter to listView and starts the first load with page 0. Any
     * other value sends no request and sets an empty caption.
     */
    private void setTitle(String titles) {

        String titleStr = "";

        switch (titles) {
            case "1":
                rl_one.setVisibility(View.GONE);
                rl_three.setVisibility(View.VISIBLE);
                titleStr = "您的收款";
                list = new ArrayList<>();
                adapter = new TixianListAdapter(this,list);
                listView.setAdapter(adapter);
                request(titles);
                break;
            case "2":
                rl_one.setVisibility(View.GONE);
                rl_three.setVisibility(View.VISIBLE);
                titleStr = "信用卡还款";
                listTwo = new ArrayList<>();
                receiptListAdapter = new ReceiptListAdapter(this,listTwo);
                listView.setAdapter(receiptListAdapter);
                request(titles);
                break;
            case "3":
                rl_one.setVisibility(View.VISIBLE);
                rl_three.setVisibility(View.GONE);
                titleStr = "推广新增";
                listOne = new ArrayList<>();
                statisticAdapter = new StatisticAdapter(this,listOne);
                listView.setAdapter(statisticAdapter);
                request(titles);
            default:
                break;
        }
        title.setActName(titleStr);
        title.setCanClickDestory(this, true);
    }

    /**
     * Both requests read page when they are sent, so after a pull-up the summary and detail
     * endpoints both receive the same incremented index.
     */
    private void request(String state) {
        states = state;
         requestMonth(states);
         requestDetail(states);
    }

    /**
     * Picks the summary endpoint for the state and passes it through Util.addTokenForUrl; for an
     * unknown state url stays empty.
     */
    private void requestMonth(String state) {

        String url = "";
        switch (state) {
            case "1":
                url = Util.addTokenForUrl(NewUrls.QueryCurrentMonth);
                break;
            case "2":
                url = Util.addTokenForUrl(NewUrls.QueryCurrentMonthGC);
                break;
            case "3":
                url = Util.addTokenForUrl(NewUrls.SelectDevelopCount);
                break;
        }

        // Body shared with requestDetail: user id from shared preferences, the current page index,
        // page size "10" sent as a string, and sorting by CreateTime descending.
        JSONObject obj = new JSONObject();
        try {
            obj.put("UId",MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("PageIndex",page);
            obj.put("PageSize","10");
            obj.put("Sort","CreateTime");
            obj.put("Order","DESC");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(url, obj, new MyHttpCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Stopping the indicator before parsing means it also ends when the reply is not a
                // success or fails to parse.
                sv.onRefreshComplete();
                StringUtils.toLog("requestMonth", data);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    // Only a Code accepted by UserUtils.isSuccessCode00 updates the views; with
                    // any other code, the values shown before stay in place.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code")) ) {
                        JSONObject obj = jsonObject.optJSONObject("Data");
                        // This uses the captured parameter rather than the field, so the branch
                        // matches the request that was sent.
                        if (state.equals("3")) {
                            totalNumber.setText(obj.optString("count"));
                        } else {
                            // Amounts of zero or below are shown as "0", for example "-5" shows
                            // "0" and "12.5" shows "12.5". A missing or non-numeric Money shows "0".
                            double money = obj.optDouble("Money", 0);
                            if (money > 0) {
                                amountMoney.setText(String.valueOf(money));
                            } else {
                                amountMoney.setText("0");
                            }
                            penNumber.setText(obj.optString("Sum"));
                        }
                    }
                } catch (JSONException e) {
                    // An unparsable reply is only logged, and the summary views keep their
                    // previous values.
                    e.printStackTrace();
                    sv.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure only the indicator is stopped; the views are not changed.
                sv.onRefreshComplete();
            }
        });

    }

    /**
     * Uses the same body as requestMonth but posts to the list endpoint for the state. The reply
     * is deserialized into the entity class for that state and merged into the list that setTitle
     * created for it.
     */
    private void requestDetail(String state) {

        String url = "";
        switch (state) {
            case "1":
                url = Util.addTokenForUrl(NewUrls.QueryCurrentMonthCashOut);
                break;
            case "2":
                url = Util.addTokenForUrl(NewUrls.QueryCurrentGCDetail);
                break;
            case "3":
                url = Util.addTokenForUrl(NewUrls.SelectDevelopDetail);
                break;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("UId",MApplication.mSharedPref.getSharePrefString("uid"));
            obj.put("PageIndex",page);
            obj.put("PageSize","10");
            obj.put("Sort","CreateTime");
            obj.put("Order","DESC");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MyXUtil.post(url, obj, new MyHttpCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The indicator is stopped here, so the JSONException path below does not have to
                // stop it again.
                sv.onRefreshComplete();
                StringUtils.toLog("requestDetail", data);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code")) ) {
                        // State "3" maps to StatisticInfo, "2" to SelectDevelopDetailData, and any
                        // other value to WithdrawalInfo, matching the lists listOne, listTwo and
                        // list.
                        Gson gson = new Gson();
                        if (state.equals("3")) {
                            StatisticInfo info = gson.fromJson(data,StatisticInfo.class);
                            if (info.getData() == null) {
                                // With no Data, the rows are left as they are and only the current
                                // size is passed to UserUtils.showListNull.
                                UserUtils.showListNull(listView, llNull, listOne.size());
                            } else {
                                // Page 0 replaces the earlier rows. For example, after two
                                // pull-ups up to 30 rows may be shown, and a pull-down clears them
                                // before the first 10 are added again.
                                if (page == 0) {
                                    listOne.clear();
                                }
                                // For page 1 or higher, the reply's rows are added after the
                                // existing ones in the order received.
                                listOne.addAll(info.getData().get$values());
                                // The adapter has to be told after the list changes in place, or
                                // listView would keep showing the old rows.
                                statisticAdapter.notifyDataSetChanged();
                                UserUtils.showListNull(listView, llNull, listOne.size());
                            }
                        } else if (state.equals("2")) {

                            SelectDevelopDetailData info = gson.fromJson(data,SelectDevelopDetailData.class);
                            if (info == null
                                    || info.getData() == null) {
                                UserUtils.showListNull(listView, llNull, listTwo.size());
                                // Returning here skips the clear, so a page 0 reply without Data
                                // keeps the previous rows.
                                return;
                            }
                            if (page == 0) {
                                listTwo.clear();
                            }
                            listTwo.addAll(info.getData().get$values());
                            receiptListAdapter.notifyDataSetChanged();
                            UserUtils.showListNull(listView, llNull, listTwo.size());
                        } else {

                            WithdrawalInfo infos = gson.fromJson(data,WithdrawalInfo.class);
                            if (infos == null
                                    || infos.getData() == null) {
                                UserUtils.showListNull(listView, llNull, list.size());
                                return;
                            }
                            if (page == 0) {
                                list.clear();
                            }

                            // State "1" follows the same replace-or-append rule as the other two
                            // branches.
                            list.addAll(infos.getData().get$values());
                            adapter.notifyDataSetChanged();
                            UserUtils.showListNull(listView, llNull, list.size());

                        }

                    }
                } catch (JSONException e) {
                    // A parse failure leaves the list unchanged; the indicator was already stopped
                    // above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure only the indicator is stopped, and the list keeps its rows.
                sv.onRefreshComplete();
            }
        });


    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS with bit operations, so the window's other flags are
     * kept, then writes the attributes back. It is called only with true and only on API 19 or
     * higher.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to 0 makes requestDetail clear the rows before adding the reply.
        page = 0;
        request(states);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, after the first load (page 0) one pull-up sends PageIndex 1, which asks for
        // rows 11 to 20 with a page size of 10; the summary is fetched again as well.
        page++;
        request(states);
    }
}
