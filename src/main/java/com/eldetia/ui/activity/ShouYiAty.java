/*
 * Shows an earnings list whose kind (total, yesterday or today) comes from the intent's "type"
 * extra, which sets both the title and the query's Type value. showInform posts a paged request of
 * ten rows and appends each returned page to the shared list, and the adapter redraws it through
 * sendSata. Pull-down and tab clicks reset page to 0 and clear the list before reloading. Pull-up
 * advances page, and a failed request steps it back.
 */
package com.eldetia.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.ShouYiModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.ui.adapter.ShouYiAdapter;
import com.eldetia.utils.GsonUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.view.CommonTitleBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：收益页面
 */

public class ShouYiAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @Bind(R.id.titlebar_myBill)
    CommonTitleBar title;
    @Bind(R.id.title1_one)
    TextView title1;
    @Bind(R.id.line1_one)
    View line1;
    @Bind(R.id.lin1_one)
    LinearLayout lin1;
    @Bind(R.id.title2_one)
    TextView title2;
    @Bind(R.id.line2_one)
    View line2;
    @Bind(R.id.lin2_one)
    LinearLayout lin2;
    @Bind(R.id.myPull_refresh_list_myBill)
    ListViewForScrollView lv;
    @Bind(R.id.pull_sl_myBill)
    PullToRefreshScrollView sv;
    @Bind(R.id.tab_lin_one)
    LinearLayout tabLin;
    @Bind(R.id.ll_myBillList_null)
    LinearLayout llNull;

    /**
     * Zero-based page index sent as PageIndex; showInform's error callback lowers it after a
     * failed pull-up.
     */
    private int page = 0;
    private String isRead = "false";

    private int type;

    ShouYiAdapter adapter;
    List<ShouYiModel.DataBean.$valuesBean> list;
    private String titles;
    @Override
    protected int getContentView() {
        return R.layout.aty_mybill_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setCanClickDestory(this, true);

        // A missing extra means 1, the total earnings view; a value outside 1 to 3 leaves titles
        // null.
        type = getIntent().getIntExtra("type", 1);

        if(type == 1){
            titles="累计收益";
        }else if(type == 2){
            titles="昨日收益";
        }else if(type == 3) {
            titles="今日收益";
        }
        title.setActName(titles);

        list = new ArrayList<>();
        adapter = new ShouYiAdapter(this, list);
        lv.setAdapter(adapter);
        sv.setOnRefreshListener(this);
        lv.setOnItemClickListener(this);
        showInform();
    }

    /**
     * 加载服务器数据
     */
    private void showInform() {
        showLoadingDialog("加载中...");
        Map<String, Object> obj = new HashMap<>();

        // Maps type again, this time to the server's Type names; outside 1 to 3 the request
        // carries a null Type.
        String state=null;
        if(type == 1){//累计收益
            state="ToTalEarnings";
        }else if(type == 2){//昨日收益
            state="YesterdayEarnings";
        }else if(type == 3) {//今日收益
            state="GeneralizeEarnings";
        }

        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        obj.put("PageSize", "10");
        // Example: after a fresh load and two pull-ups, page is 2, so PageIndex is sent as the
        // string "2" alongside PageSize "10".
        obj.put("PageIndex", page + "");
        obj.put("Type", state);
        obj.put("Order", "DESC");
        obj.put("Sort", "CreateTime");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryAccumulatedEarnings), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Logger.json(result);
                StringUtils.toLog("QueryAccumulatedEarnings", result);
                // The refresh indicator is stopped before parsing, so it ends even when the
                // response is not a success.
                sv.onRefreshComplete();
                ShouYiModel model = GsonUtils.fromJson(result, ShouYiModel.class);
                dismissLoadingDialog();
                if (UserUtils.isSuccessNet(ShouYiAty.this, model)) {
                    if (UserUtils.isSuccessCode00(model.getCode())) {
                        // Pages are appended, never replaced, so anything that restarts from page
                        // 0 must clear list first, as the refresh and tab handlers do.
                        List<ShouYiModel.DataBean.$valuesBean> datas = model.getData().get$values();
                        // An empty page adds nothing and leaves page advanced, so the next pull-up
                        // asks for the page after it.
                        if (datas.size() > 0) {
                            list.addAll(datas);
                            adapter.sendSata(list);
                        }
                    } else {
                        T.ss(ShouYiAty.this, "获取记录失败");
                    }
                }
                // Runs after every success callback with the full accumulated size, so the
                // empty-list check sees every loaded row, not just this page.
                UserUtils.showListNull(lv,llNull,list.size());
            }

            @Override
            public void onError(java.lang.Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                // A failed pull-up steps page back, so the next pull-up asks for that page again.
                if (page > 0) {
                    page--;
                }
                sv.onRefreshComplete();
            }
        });
    }

    /**
     * 标题点击事件
     *
     * @param view
     */
    @OnClick({R.id.lin1_one, R.id.lin2_one})
    public void onViewClicked(View view) {
        // Either tab marks itself selected, swaps the underline, resets paging and empties the
        // list before reloading.
        switch (view.getId()) {
            case R.id.lin1_one:
                lin1.setSelected(true);
                line1.setVisibility(View.VISIBLE);
                lin2.setSelected(false);
                line2.setVisibility(View.GONE);
                isRead = "false";
                page = 0;
                list.clear();
                adapter.sendSata(list);
                showInform();
                break;
            case R.id.lin2_one:
                lin1.setSelected(false);
                line1.setVisibility(View.GONE);
                lin2.setSelected(true);
                line2.setVisibility(View.VISIBLE);
                isRead = "true";
                page = 0;
                list.clear();
                adapter.sendSata(list);
                showInform();
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down starts over: page 0, an emptied list redrawn at once, then a fresh request.
        page = 0;
        list.clear();
        adapter.sendSata(list);
        showInform();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, and onError undoes the step if the load fails.
        page++;
        showInform();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
