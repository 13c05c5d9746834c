/*
 * Shows a user-management screen with a grid of four tiles inside a pull-to-refresh scroll view.
 * Each of the first three tiles sets a state code and title and opens VipListAty with them as
 * extras, and the fourth opens StatisticActivity. onResume derives sort from the "sort" preference
 * that TestMainFrm.getSuccess stores. The refresh callbacks do nothing.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.StatisticActivity;
import com.eldetia.ui.activity.VipListAty;
import com.eldetia.ui.adapter.VipTypeIconSelectAdapter;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class VipListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @ViewInject(R.id.pull_sl_vipList)
    private PullToRefreshScrollView sv;
    @ViewInject(R.id.gv_vipType)
    private GridViewForScrollView gv;
    @ViewInject(R.id.titlebar_vipList)
    private CommonTitleBar title;
    private VipTypeIconSelectAdapter adapter;
    private MenuIconInfo bean;
    private List<MenuIconInfo> list;
    private View layoutView;
    private Context mContext;

    @ViewInject(R.id.tv_vipList_title)
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in layoutView and reused if onCreateView runs again; initView
        // still builds a new list and adapter over the same views each time.
        if (layoutView == null)
            layoutView = inflater.inflate(R.layout.fragment_vip_type_layout, null);
        // On KitKat and later the title text is padded down by the status bar height; on older
        // versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            layoutView.findViewById(R.id.tv_vipList_title).setPadding(0, MyGetStatusUtils.getStatusBarHeight(getActivity()), 0, 0);
        else
            layoutView.findViewById(R.id.tv_vipList_title).setVisibility(View.GONE);
        // Injection fills sv, gv, title and tvTitle, so initView must come after it.
        x.view().inject(this, layoutView);
        mContext = getActivity();
        initView();
        return layoutView;
    }

    private String sort;
    /**
     * Starts as "1" and is replaced with "Activate", "Normal" or "Disabled" when one of the first
     * three tiles is tapped.
     */
    private String state = "1";
    private String strTitle;

    @Override
    public void onResume() {
        super.onResume();
        userLevel = MApplication.mSharedPref.getSharePrefString("sort");
        // A stored grade of "Agcity" gives sort "Mer"; any other stored value gives "Agcity".
        if (StringUtils.isEquals(userLevel, "Agcity"))
            sort = "Mer";
        else
            sort = "Agcity";
    }

    private void initView() {
        sv.setOnRefreshListener(this);
        title.hideBackBtn();
        title.setActName("用户管理");
        list = new ArrayList<>();
        adapter = new VipTypeIconSelectAdapter(mContext, list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(this);

        addData();//小工具
    }

    /**
     * Clears the list first, so repeated calls do not duplicate tiles, and every count starts at
     * 0. onItemClick's positions follow this order.
     */
    private void addData() {
        list.clear();
        bean = new MenuIconInfo();
        bean.setImg(R.mipmap.stop);
        bean.setText("已注册");
        bean.setNum(0);
        list.add(bean);

        bean = new MenuIconInfo();
        bean.setImg(R.mipmap.icon_shenhe);
        bean.setText("已开通");
        bean.setNum(0);
        list.add(bean);

        bean = new MenuIconInfo();
        bean.setImg(R.mipmap.icon_jinyong);
        bean.setText("禁用");
        bean.setNum(0);
        list.add(bean);

        bean = new MenuIconInfo();
        bean.setImg(R.mipmap.icon_vip_tongji);
        bean.setText("统计");
        bean.setNum(0);
        list.add(bean);
        adapter.sendSata(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow addData: 0, 1 and 2 pick the state and title passed to VipListAty, and
        // 3 opens the statistics screen with no extras.
        switch (position) {
            case 0:
                state = "Activate";

                strTitle = "已注册";
                ChangeIntent();
                break;
            case 1:
                state = "Normal";
                strTitle = "已开通";
                ChangeIntent();

                break;
            case 2:
                state = "Disabled";
                strTitle = "禁用";
                ChangeIntent();
                break;
            case 3:
                Intent intent = new Intent();
                intent.setClass(mContext, StatisticActivity.class);
                startActivity(intent);
                break;


        }
    }

    /**
     * Reads the state and strTitle values that onItemClick sets just before; the "sort" extra is
     * sent as an empty string, not the sort field.
     */
    private void ChangeIntent() {
        Intent intent = new Intent(mContext, VipListAty.class);
        intent.putExtra("sort", "");
        intent.putExtra("state", state);
        intent.putExtra("title", strTitle);
        startActivity(intent);
    }

    //state 已激活，开通，锁定

    private int wshNum = 0, zczNum = 0;
    private String userLevel;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * Both refresh callbacks are empty, so pulling the scroll view loads nothing here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
