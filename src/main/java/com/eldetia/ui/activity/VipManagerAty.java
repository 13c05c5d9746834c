/*
 * Shows a grid of four fixed user-management tiles and opens the matching screen when one is
 * tapped. initView sets up the title bar, derives sort from the stored user level, attaches
 * VipTypeIconSelectAdapter to gv over the list field, and fills that list through addData. Tapping
 * one of the first three tiles sets state and strTitle and starts VipListAty with them. The fourth
 * tile starts StatisticActivity.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.refreshlayout.GridViewForScrollView;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshScrollView;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.MenuIconInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.adapter.VipTypeIconSelectAdapter;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 用户管理
 */
public class VipManagerAty extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,AdapterView.OnItemClickListener{
    @ViewInject(R.id.titlebar_vipList) private CommonTitleBar title;
    @ViewInject(R.id.pull_sl_vipList) private PullToRefreshScrollView sv;
    @ViewInject(R.id.gv_vipType) private GridViewForScrollView gv;
    @ViewInject(R.id.tv_vipList_title) private TextView tvTitle;

    private MenuIconInfo bean;
    private List<MenuIconInfo> list;
    private VipTypeIconSelectAdapter adapter;
    private String state="1",sort,userLevel,strTitle;

    private int wshNum = 0;
    private int zczNum = 0;

    @Override
    protected int getContentView() {
        return R.layout.vipmanager_layout;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this,true);
        title.setActName("用户管理");
        // The stored level decides sort: Agcity maps to Mer, and any other value maps to Agcity.
        userLevel = MApplication.mSharedPref.getSharePrefString("sort");
        if(  StringUtils.isEquals(userLevel,"Agcity")){
            sort = "Mer";
        }else{
            sort = "Agcity";
        }
        sv.setOnRefreshListener(this);
        list = new ArrayList<>();
        adapter = new VipTypeIconSelectAdapter(this,list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(this);
        addData();
    }

    private void addData(){
        // Clearing first lets addData run again without duplicating tiles.
        list.clear();

        // The order in which tiles are added fixes the positions onItemClick switches on: 0 is
        // 已注册, 1 is 已开通, 2 is 禁用 and 3 is 统计.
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
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent ;
        // Only four tiles exist, so positions 0 to 3 cover the grid; any other position matches no
        // case and does nothing.
        switch (position){
            case 0:
                // These state strings are the same ones VipListAty assigns for its lin1, lin2 and
                // lin3 tabs, so the list opens on the matching filter.
                state="Activate";
                strTitle="已注册";
                ChangeIntent();
                break;
            case 1:
                state="Normal";
                strTitle="已开通";
                ChangeIntent();
                break;
            case 2:
                state="Disabled";
                strTitle="禁用";
                ChangeIntent();
                break;
            case 3:
                intent = new Intent();
                intent.setClass(this,StatisticActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * sort is sent as an empty string rather than left out, so VipListAty finds all three extras
     * non-null, uses strTitle as its title and hides its tab strip.
     */
    private void ChangeIntent(){
        Intent intent = new Intent(this, VipListAty.class);
        intent.putExtra("sort","");
        intent.putExtra("state",state);
        intent.putExtra("title",strTitle);
        startActivity(intent);
    }

}
