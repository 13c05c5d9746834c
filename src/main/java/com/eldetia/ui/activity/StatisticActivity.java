/*
 * Shows a user's referral statistics: six summary counts at the top and a paged list of referred
 * users below. The list is filtered by a bind-card tab (All, Bind, UnBind) and by one of four
 * grade radio buttons. Two presenters load the counts and the grade names once at start, while the
 * list is fetched directly with MyXUtil.post. Tab clicks go through bindDate, and grade clicks and
 * pull gestures adjust page and sort; every one of these paths ends in queryList. A reset clears
 * list and sets page to 0 before querying, and replies that no longer match page, sort and
 * BindCardType are discarded.
 */
package com.eldetia.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.eldetia.entity.NotDealNumInfo;
import com.eldetia.entity.ShareConfigListInfo;
import com.eldetia.entity.StatisticInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.model.UserStatisticsModel;
import com.eldetia.presenter.impl.NotDealNumPresenterImpl;
import com.eldetia.presenter.impl.StatisticsTotalPresenterImpl;
import com.eldetia.presenter.view.NotDealNumView;
import com.eldetia.presenter.view.StatisticsTotalView;
import com.eldetia.ui.adapter.StatisticAdapter;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Acts as the view for both presenters and as the pull listener of the scroll view, so pull-down
 * and pull-up land in the two refresh methods at the bottom.
 */
public class StatisticActivity extends BaseActivity implements NotDealNumView, StatisticsTotalView,
        PullToRefreshBase.OnRefreshListener2 {

    @ViewInject(R.id.tv_statistics_yfzTitle)
    private CommonTitleBar title;
    @ViewInject(R.id.id_statistic_people_number)
    private TextView extensionPeopleNumber;
    @ViewInject(R.id.id_direct_push)
    private TextView directPush;
    @ViewInject(R.id.id_between_push)
    private TextView betweenPush;
    @ViewInject(R.id.id_already_real_name)
    private TextView alreadyRealName;
    @ViewInject(R.id.id_radio_one)
    private RadioButton radioOne;
    @ViewInject(R.id.id_radio_two)
    private RadioButton radioTwo;
    @ViewInject(R.id.id_radio_three)
    private RadioButton radioThree;
    @ViewInject(R.id.id_radio_four)
    private RadioButton radioFour;
    @ViewInject(R.id.rl_direct_people)
    private RelativeLayout rl_direct_people;
    @ViewInject(R.id.rl_already_bind_card)
    private RelativeLayout rl_already_bind_card;
    @ViewInject(R.id.rl_nobind_card)
    private RelativeLayout rl_nobind_card;
    @ViewInject(R.id.v_direct_people)
    private View v_direct_people;
    @ViewInject(R.id.v_already_bind)
    private View v_already_bind;
    @ViewInject(R.id.v_nobind_card)
    private View v_nobind_card;
    @ViewInject(R.id.myPull_refresh_list_myBill)
    private ListViewForScrollView listView;
    @ViewInject(R.id.nodata_lin)
    private LinearLayout nodataLin;
    @ViewInject(R.id.pull_sl_myBill)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.ll_statistics)
    private LinearLayout ll;

    /**
     * Zero-based page index sent as PageIndex. Pull-up raises it, a failed request steps it back,
     * and it returns to 0 whenever the filter changes or the list is pulled down.
     */
    private int page = 0;
    /**
     * Grade filter sent as GradeType; holds one of the literals One to Four, matching the four
     * radio buttons in order.
     */
    private String sort = "One";
    /**
     * Rows shown by statisticAdapter. The adapter is built on this same list, so rows are added to
     * or cleared from it and then the adapter is notified. It is null until initListView runs.
     */
    private List<StatisticInfo.DataBean.$valuesBean> list;
    private StatisticAdapter statisticAdapter;
    /**
     * Grade list from the share-config reply; its first four entries supply the four radio button
     * labels.
     */
    private List<ShareConfigListInfo.DataBean.$valuesBean> mGraderInfo;
    private String BindCardType = "All"; //All, Bind 或 UnBind

    /**
     * Bound to the same ids as radioOne to radioFour; these references are the ones that receive
     * the grade names.
     */
    @ViewInject(R.id.id_radio_one)
    RadioButton radio_one;
    @ViewInject(R.id.id_radio_two)
    RadioButton radio_two;
    @ViewInject(R.id.id_radio_three)
    RadioButton radio_three;
    @ViewInject(R.id.id_radio_four)
    RadioButton radio_four;

    /**
     * Looked up with findViewById in initView rather than by injection.
     */
    TextView alreadyBindCard, noBindCard;

    @Override
    protected int getContentView() {
        return R.layout.activity_statistic;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 19) {
            // Makes the status bar translucent so the tint set up through SystemBarTintManager
            // below shows behind it.
            setTranslucentStatus(true);
        }
        ButterKnife.bind(this);
        alreadyBindCard = findViewById(R.id.id_already_bind_card);
        noBindCard = findViewById(R.id.id_nobind_card);

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.blue_main);
        if (Build.VERSION.SDK_INT >= 19) {
            // With a translucent status bar the layout extends under it; padding ll by the bar's
            // height keeps the content below the bar.
            ll.setPadding(0, MyGetStatusUtils.getStatusBarHeight(this), 0, 0);
        }
        title.setActName("统计");
        title.setCanClickDestory(this, true);
        sv.setOnRefreshListener(this);
        // Both presenters get this activity as their view. The counts request and the grade-name
        // request are made only here and are not repeated on refresh.
        StatisticsTotalPresenterImpl Statisticsimpl = new StatisticsTotalPresenterImpl(this);
        NotDealNumPresenterImpl impl = new NotDealNumPresenterImpl(this);
        Statisticsimpl.getStatisticsData();
        impl.getShareConfigList();
        // Selects the All tab. Through bindDate this also clears the list, sets page to 0 and
        // sends the first query with sort One.
        rl_direct_people.setSelected(true);
        bindDate(v_direct_people, rl_direct_people);
        radioOne.setChecked(true);

        initListView();
    }

    private void initListView() {
        list = new ArrayList<>();
        statisticAdapter = new StatisticAdapter(this, list);
        listView.setAdapter(statisticAdapter);
        UserUtils userUtils = new UserUtils(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes list directly because the adapter is backed by that list; the
                // row's user name is passed to UserUtils.IsCall.
                userUtils.IsCall(list.get(i).getUserName());
            }
        });
    }

    @Event({R.id.id_radio_one, R.id.id_radio_two, R.id.id_radio_three, R.id.id_radio_four,
            R.id.rl_direct_people, R.id.rl_already_bind_card, R.id.rl_nobind_card})
    private void onClick(View view) {
        // Grade buttons keep the current tab and restart at page 0 with a new sort. Tab rows keep
        // the current sort and hand the reset and query to bindDate.
        switch (view.getId()) {
            case R.id.id_radio_one:
                page = 0;
                list.clear();
                sort = "One";
                queryList(BindCardType, sort, page);
                break;
            case R.id.id_radio_two:
                page = 0;
                list.clear();
                sort = "Two";
                queryList(BindCardType, sort, page);
                break;
            case R.id.id_radio_three:
                page = 0;
                list.clear();
                sort = "Three";
                queryList(BindCardType, sort, page);
                break;
            case R.id.id_radio_four:
                page = 0;
                list.clear();
                sort = "Four";
                queryList(BindCardType, sort, page);
                break;
            // BindCardType is set before bindDate because the query bindDate sends reads this
            // field.
            case R.id.rl_direct_people:
                BindCardType = "All";
                bindDate(v_direct_people, rl_direct_people);
                break;
            case R.id.rl_already_bind_card:
                BindCardType = "Bind";
                bindDate(v_already_bind, rl_already_bind_card);
                break;
            case R.id.rl_nobind_card:
                BindCardType = "UnBind";
                bindDate(v_nobind_card, rl_nobind_card);
                break;
        }
    }

    /**
     * Marks lin as the selected tab and view as its thick indicator, then restarts the list for
     * the current BindCardType and sort. Both arguments are compared by reference against the
     * three tab rows and the three indicators.
     */
    void bindDate(View view, RelativeLayout lin) {
        RelativeLayout[] lins = {rl_direct_people, rl_already_bind_card, rl_nobind_card};
        View[] views = {v_direct_people, v_already_bind, v_nobind_card};
        // Only the row identical to lin is selected and the other two are cleared, so exactly one
        // tab shows as selected when lin is one of the three.
        for (int j = 0; j < lins.length; j++) {
            if (lins[j] == lin) {
                lins[j].setSelected(true);
            } else {
                lins[j].setSelected(false);
            }
        }
        for (int j = 0; j < views.length; j++) {
            if (views[j] == view) {
                // The chosen indicator gets a height of 5 pixels and the others 1 pixel, giving a
                // thick underline for the active tab. The cast requires the indicators to sit in a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) views[j].getLayoutParams();
                layoutParams.height = 5;//固定高度
                views[j].setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) views[j].getLayoutParams();
                layoutParams.height = 1;//固定高度
                views[j].setLayoutParams(layoutParams);
            }
        }
        // initView calls this before initListView creates list, so on that first call list is null
        // and the clear is skipped.
        if (list != null) {
            list.clear();
        }
        page = 0;
        queryList(BindCardType, sort, page);
    }

    /**
     * Posts one page request for the given filter. The callback captures the arguments and
     * compares them with the fields when the reply comes back.
     */
    public void queryList(String BindCardType, String sort, int page) {

        Map<String, Object> map = new HashMap<>();
        // Request body: the stored uid, the grade, the tab, newest-first order by CreateTime, and
        // pages of 10 rows indexed from 0.
        map.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        if (!StringUtils.stringIsNull(sort)) {
            map.put("GradeType", sort);
        }
        map.put("BindCardType", BindCardType);
        map.put("Order", "DESC");
        map.put("Sort", "CreateTime");
        map.put("PageIndex", page);
        map.put("PageSize", "10");

        MyXUtil.post(Util.addTokenForUrl(NewUrls.QuerydirectDrive), map, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Drops a reply whose tab, grade or page no longer match the fields, leaving the
                // pull animation to the request that is current.
                if (!isCurrentQuery(BindCardType, sort, page)) {
                    return;
                }
                // Ends the pull animation on every current successful response, even when the
                // payload is rejected below.
                sv.onRefreshComplete();
                StringUtils.toLog("QuerydirectDrive", data);
                Gson gson = new Gson();
                // The reply is parsed in full before any check; rows are added only when both
                // UserUtils checks pass.
                StatisticInfo info = gson.fromJson(data, StatisticInfo.class);
                if (UserUtils.isSuccessNet(StatisticActivity.this, info) && UserUtils.isSuccessCode00(info.getCode())) {
                    // Pull-up appends the next page after the rows already shown. Every reset path
                    // clears list before querying, so page 0 starts from empty.
                    list.addAll(info.getData().get$values());
                    statisticAdapter.notifyDataSetChanged();
                }
                // Decided from the whole list, not this reply. An empty later page keeps earlier
                // rows visible, while a rejected first page shows the no-data view.
                if (list.size() > 0) {
                    nodataLin.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    nodataLin.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed current request ends the pull animation and steps page back, so the
                // next pull-up asks for the same page again.
                if (isCurrentQuery(BindCardType, sort, page)) {
                    sv.onRefreshComplete();
                    // Page 0 is left at 0. For example, a failed page 3 puts page back at 2.
                    if (page > 0) {
                        StatisticActivity.this.page--;
                    }
                }
            }
        });
    }

    /**
     * Whether a reply is for the tab, grade and page now shown. Replies for an older choice are
     * dropped, so they never add rows to the cleared list.
     */
    private boolean isCurrentQuery(String bindCardType, String sort, int page) {
        // Example: on the Bind tab with sort One the user pulls up to page 2, then taps UnBind.
        // BindCardType becomes UnBind and page becomes 0, so a late reply tagged Bind, One, 2
        // fails here. TextUtils.equals also counts two nulls as equal.
        return TextUtils.equals(bindCardType, BindCardType) && TextUtils.equals(sort, this.sort)
                && page == this.page;
    }

    /**
     * Required by NotDealNumView. This screen only calls getShareConfigList on that presenter and
     * leaves these three callbacks empty.
     */
    @Override
    public void getNotDealNumSuccess(NotDealNumInfo info) {

    }

    @Override
    public void getNotDealNumFail() {

    }

    @Override
    public void getNotDealNumLoading() {

    }

    @Override
    public void getShareConfigListSuccess(ShareConfigListInfo info) {
        dismissLoadingDialog();
        // Either failed check leaves the radio button texts unchanged.
        if (!UserUtils.isSuccessNet(this, info)) {
            return;
        }
        if (!UserUtils.isSuccessCode00(info.getCode())) {
            return;
        }
        mGraderInfo = info.getData().get$values();
        // Reads entries 0 to 3 in order, so the reply must carry at least four grades; a shorter
        // list throws IndexOutOfBoundsException.
        radio_one.setText(mGraderInfo.get(0).getGradeName());
        radio_two.setText(mGraderInfo.get(1).getGradeName());
        radio_three.setText(mGraderInfo.get(2).getGradeName());
        radio_four.setText(mGraderInfo.get(3).getGradeName());
    }

    @Override
    public void getStatisticsDataSuccess(UserStatisticsModel info) {
        dismissLoadingDialog();
        if (!UserUtils.isSuccessNet(this, info)) {
            return;
        }
        if (!UserUtils.isSuccessCode00(info.getCode())) {
            return;
        }
        // Concatenating with an empty string turns each count into a String before it is shown.
        extensionPeopleNumber.setText("" + info.getData().getCount());
        directPush.setText("" + info.getData().getZCount());
        betweenPush.setText("" + info.getData().getJCount());
        alreadyRealName.setText("" + info.getData().getRZCount());
        alreadyBindCard.setText("" + info.getData().getZBCount());
        noBindCard.setText("" + info.getData().getNZBCount());


    }

    @Override
    public void getStatisticsDataFail() {
        dismissLoadingDialog();
    }

    @Override
    public void getStatisticsDataLoading() {
        // Only the statistics request shows the loading dialog, and both success callbacks dismiss
        // it.
        showLoadingDialog();
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // When on is true, OR sets the FLAG_TRANSLUCENT_STATUS bit; otherwise AND NOT clears just
        // that bit. Other window flags are left as they were.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down restarts the current filter from page 0 with an emptied list.
        page = 0;
        list.clear();
        queryList(BindCardType, sort, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Increments before querying, so the request asks for the next page; onError steps it back
        // if that request fails.
        page++;
        queryList(BindCardType, sort, page);
    }
}
