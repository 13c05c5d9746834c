/*
 * Shows a paged, pull-to-refresh list of users filtered by a state string, with an optional tab
 * strip for switching that state. initView binds the views, builds the adapter over the shared
 * list field, reads sort, state and title from the launching Intent, and asks
 * VipManagerPresenterImpl for page 0. querySuccess appends each returned page to list, so
 * pull-down and tab changes clear list and reset page before they query. page, state and list are
 * shared by the refresh, tab and callback methods, and a failed pull-up rolls page back. When all
 * three extras are present, the tab strip is hidden and only that one state is shown.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.refreshlayout.ListViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.VipManagerInfo;
import com.eldetia.presenter.impl.VipManagerPresenterImpl;
import com.eldetia.presenter.view.VipManagerView;
import com.eldetia.ui.adapter.VipManagerListAdapter;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员管理
 */
public class VipListAty extends BaseActivity implements VipManagerView,PullToRefreshBase.OnRefreshListener2,AdapterView.OnItemClickListener{
    @Bind(R.id.titlebar_myBill) CommonTitleBar title;
    @Bind(R.id.pull_sl_myBill) PullToRefreshScrollView sv;
    @Bind(R.id.myPull_refresh_list_myBill)
    ListViewForScrollView lv;
    @Bind(R.id.ll_myBillList_null) LinearLayout llNull;

    @Bind(R.id.tab_lin) LinearLayout tabLin;
    @Bind(R.id.title1) TextView title1;
    @Bind(R.id.line1) View line1;
    @Bind(R.id.lin1) LinearLayout lin1;

    @Bind(R.id.title2) TextView title2;
    @Bind(R.id.line2) View line2;
    @Bind(R.id.lin2) LinearLayout lin2;

    @Bind(R.id.title3) TextView title3;
    @Bind(R.id.line3) View line3;
    @Bind(R.id.lin3) LinearLayout lin3;

    @Bind(R.id.total_txt) TextView totalTxt;

    @Bind(R.id.line4) View line4;
    @Bind(R.id.lin4) LinearLayout lin4;

    @Bind(R.id.line5) View line5;
    @Bind(R.id.lin5) LinearLayout lin5;

    VipManagerListAdapter vipAdapter;
    VipManagerPresenterImpl impl;

    /**
     * Zero-based page index sent with every query; pull-up increments it and any reset sets it
     * back to 0.
     */
    int page =0;
    /**
     * state is the filter passed to both the presenter and the adapter; its default matches lin1,
     * which initView marks selected.
     */
    String sort="",state="Activate",strTitle;
    UserUtils userUtils;


    /**
     * The one backing list, shared with vipAdapter and read by onItemClick, so a row position
     * indexes it directly.
     */
    List<VipManagerInfo.DataBean.UserListBean.$valuesBean> list;

    @Override
    protected int getContentView() {
        return R.layout.aty_mybill_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The tab strip starts visible with lin4 shown, lin5 hidden and the first tab highlighted;
        // a launch carrying all extras hides the strip again below.
        tabLin.setVisibility(View.VISIBLE);
        lin4.setVisibility(View.VISIBLE);
        lin5.setVisibility(View.GONE);
        lin1.setSelected(true);
        userUtils = new UserUtils(this);
        title.setActName("用户管理");
        title.setCanClickDestory(this,true);
        list = new ArrayList<>();
        vipAdapter = new VipManagerListAdapter(this,list);
        lv.setAdapter(vipAdapter);
        lv.setOnItemClickListener(this);
        sv.setOnRefreshListener(this);
        sv.setMode(PullToRefreshBase.Mode.BOTH);

        Intent intent = getIntent();
        if(intent!=null){
            sort = intent.getStringExtra("sort");
            state = intent.getStringExtra("state");
            strTitle = intent.getStringExtra("title");
            // Any missing extra means a launch without a preset filter: state falls back to
            // Activate to match the highlighted first tab, and the default title stays.
            // VipManagerAty sends all three extras, with an empty sort, so its launches take the
            // else branch.
            if(sort==null || state==null ||strTitle==null){
                state="Activate";
            }else{
                title.setActName(strTitle);
                tabLin.setVisibility(View.GONE);
            }
        }

        // The presenter receives this activity as its VipManagerView, whose querySuccess,
        // queryFail and queryLoading methods below handle the outcome of queryList.
        impl = new VipManagerPresenterImpl(this);
        impl.queryList(sort,state,page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each bind call sets the same fields and listeners again, so binding both here and in
        // initView leaves the later binding in place.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps straight into list because list is the adapter's own data.
        userUtils.IsCall(list.get(position).getUserName());
    }

    @Override
    public void querySuccess(VipManagerInfo info) {
        dismissLoadingDialog();
        // The refresh indicator is closed before the response is checked, so it stops even when
        // the response is rejected.
        sv.onRefreshComplete();
        if (UserUtils.isSuccessNet(this, info)) {
            if(UserUtils.isSuccessCode00(info.getCode())){
                // Appends rather than replaces: pull-up pages accumulate, and any caller wanting a
                // fresh list clears it first. The current state goes to the adapter together with
                // the list.
                list.addAll(info.getData().getUserList().get$values());
                vipAdapter.sendSata(list,state);
                // The total comes from the response's count, not list.size(): with 12 reported and
                // 10 rows loaded, the label reads 总人数：12.
                if(info.getData().getCount()>0){
                    totalTxt.setText("总人数："+info.getData().getCount());
                    totalTxt.setVisibility(View.VISIBLE);
                }else{
                    totalTxt.setVisibility(View.GONE);
                }
            }else{
                totalTxt.setVisibility(View.GONE);
            }
        }
        // Runs on every outcome, including a rejected response, and is given the size of the whole
        // accumulated list.
        UserUtils.showListNull(lv,llNull,list.size());
    }

    @Override
    public void queryFail() {
        // A failed pull-up steps page back, so the next pull-up asks for the same page again.
        if(page>0){
            page--;
        }
        dismissLoadingDialog();
        sv.onRefreshComplete();
        UserUtils.showListNull(lv,llNull,list.size());
    }

    @Override
    public void queryLoading() {
        showLoadingDialog();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting page and clearing list first keeps querySuccess's append from repeating rows
        // already shown.
        page=0;
        list.clear();
        impl.queryList(sort,state,page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Requests the next page, for example moving page from 0 to 1; if that load fails,
        // queryFail steps it back to 0.
        page++;
        impl.queryList(sort,state,page);
    }

    @OnClick({R.id.lin1,R.id.lin2,R.id.lin3,R.id.lin4,R.id.lin5})
    public void onClick(View view) {
        // Each tab maps to one server state string; tapping lin2, for example, sets Normal, and
        // bindDate then highlights lin2 and reloads from page 0.
        switch (view.getId()){
            case R.id.lin1:
                state="Activate";
                bindDate(line1,lin1);
                break;
            case R.id.lin2:
                state="Normal";
                bindDate(line2,lin2);
                break;
            case R.id.lin3:
                state="Disabled";
                bindDate(line3,lin3);
                break;
            case R.id.lin4:
                state="AuditedSucc";
                bindDate(line4,lin4);
                break;
            case R.id.lin5:
                state="AuditedFail";
                bindDate(line5,lin5);
                break;
            default:
                break;
        }
    }

    void bindDate(View line,LinearLayout lin){
        // Views are matched by reference against these arrays, so the arguments must be the bound
        // fields themselves.
        View[] lines={line1,line2,line3,line4,line5};
        LinearLayout[] lins={lin1,lin2,lin3,lin4,lin5};
        for(int i=0;i<lines.length;i++){
            if(lines[i]==line) {
                lines[i].setVisibility(View.VISIBLE);
            }else{
                lines[i].setVisibility(View.GONE);
            }
        }

        for(int j=0;j<lins.length;j++){
            if(lins[j]==lin){
                lins[j].setSelected(true);
            }else{
                lins[j].setSelected(false);
            }
        }

        // The Disabled tab shows no list and sends no query. It hides lv and the empty layout and
        // reuses totalTxt for a text legend, leaving list and page as they were.
        if(state.equals("Disabled")){
            lv.setVisibility(View.GONE);
            totalTxt.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
            totalTxt.setText("☞已注册===只注册了，什么信息都没有。\n\n☞已实名===实名鉴权通过但照片未通过（能用余额还款和收款功能）\n\n☞照片认证成功===可用全部功能");
        }else{
            // Other tabs restart from page 0 on an empty list, so results for the new state do not
            // mix with rows from the previous one.
            page=0;
            list.clear();
            impl.queryList(sort,state,page);
        }
    }
}
