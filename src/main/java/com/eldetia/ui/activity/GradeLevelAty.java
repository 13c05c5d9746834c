/*
 * Lists grade levels from a share-config request and opens a detail screen for the tapped level.
 * initView wires up the presenter and adapter, then calls getShareConfigList. The presenter
 * reports back through the NotDealNumView callbacks, and on success the values are stored in
 * mValues and pushed to the adapter with sendSata. onItemClick reads rates and the grade name from
 * mValues at the tapped position, so it depends on that success callback having run first.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.LeftRightInfo;
import com.eldetia.entity.NotDealNumInfo;
import com.eldetia.entity.ShareConfigListInfo;
import com.eldetia.presenter.impl.NotDealNumPresenterImpl;
import com.eldetia.presenter.view.NotDealNumView;
import com.eldetia.ui.adapter.GradeLevelAdapter;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class GradeLevelAty extends BaseActivity implements NotDealNumView, AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_gradeLevel)
    private CommonTitleBar title;
    @ViewInject(R.id.lv_gradeLevel_level)
    private ListView lv;
    private List<LeftRightInfo> list;
    private GradeLevelAdapter adapter;
    private LeftRightInfo bean;
    private NotDealNumPresenterImpl impl;
    /**
     * Grade entries from the last successful share-config reply, null until one arrives. The
     * adapter is built with this field and then gets the data through sendSata.
     */
    private List<ShareConfigListInfo.DataBean.$valuesBean> mValues;

    @Override
    protected int getContentView() {
        return R.layout.aty_grade_level_layout;
    }

    @Override
    protected void initView() {
        title.setActName("我的头衔");
        title.setCanClickDestory(this, true);
        // The presenter receives this activity as its view, so its results arrive in the callbacks
        // below.
        impl = new NotDealNumPresenterImpl(this);
        list = new ArrayList<>();
        adapter = new GradeLevelAdapter(this, mValues);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // Sent last, after the adapter and click listener are set, so the reply can fill the list
        // at once.
        impl.getShareConfigList();
    }

    @Event(R.id.img_gradeLevel_showGes)
    private void onClick(View view) {
        Intent intent = new Intent(this, GradeShowAty.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, GradeShowAty.class);
        if (position == 3) {
            intent.putExtra("sort", "Four");
            intent.putExtra("level", "1");
            intent.putExtra("title", "Four");
            intent.putExtra("state", "");
            intent.putExtra("YktCRate", mValues.get(position).getYktCRate());
            intent.putExtra("YlCRate", mValues.get(position).getYlCRate());
            intent.putExtra("HfCRate", mValues.get(position).getHfCRate());
            intent.putExtra("name", mValues.get(position).getGradeName());
        } else if (position == 2) {
            intent.putExtra("sort", "Three");
            intent.putExtra("level", "1");
            intent.putExtra("title", "Three");
            intent.putExtra("state", "");
            intent.putExtra("YktCRate", mValues.get(position).getYktCRate());
            intent.putExtra("YlCRate", mValues.get(position).getYlCRate());
            intent.putExtra("HfCRate", mValues.get(position).getHfCRate());
            intent.putExtra("name", mValues.get(position).getGradeName());
        } else if (position == 1) {
            intent.putExtra("sort", "Two");
            intent.putExtra("level", "1");
            intent.putExtra("title", "Two");
            intent.putExtra("state", "");
            intent.putExtra("YktCRate", mValues.get(position).getYktCRate());
            intent.putExtra("YlCRate", mValues.get(position).getYlCRate());
            intent.putExtra("HfCRate", mValues.get(position).getHfCRate());
            intent.putExtra("name", mValues.get(position).getGradeName());
        } else {
            intent.setAction("action_user_list");
            intent.putExtra("sort", "One");
            intent.putExtra("level", "1");
            intent.putExtra("title", "One");
            intent.putExtra("state", "");
            intent.putExtra("YktCRate", mValues.get(position).getYktCRate());
            intent.putExtra("YlCRate", mValues.get(position).getYlCRate());
            intent.putExtra("HfCRate", mValues.get(position).getHfCRate());
            intent.putExtra("name", mValues.get(position).getGradeName());
        }
        startActivity(intent);
    }

    @Override
    public void getNotDealNumSuccess(NotDealNumInfo info) {
    }

    @Override
    public void getNotDealNumFail() {
        dismissLoadingDialog();
        T.showCustomeFail(getString(R.string.operation_timed_out));
    }

    @Override
    public void getNotDealNumLoading() {
        showLoadingDialog();
    }

    @Override
    public void getShareConfigListSuccess(ShareConfigListInfo info) {
        dismissLoadingDialog();
        // Data is taken only when both the network check and the code check pass. Otherwise
        // mValues keeps its earlier value and the list keeps its old rows.
        if (UserUtils.isSuccessNet(this, info) && UserUtils.isSuccessCode00(info.getCode())) {
            mValues = info.getData().get$values();
            adapter.sendSata(mValues);
        }
    }
}
