/*
 * Shows a paged list of community articles for the category id passed in the fragment arguments,
 * through a presenter that reports back via the CommunityNewsListView callbacks. Page 1 is
 * requested when the view is created. Pull-down clears the list and restarts at page 1, and
 * pull-up advances the page counter and requests the next page. Both result callbacks stop the
 * refresh indicator and switch between the list and the empty layout based on how many rows are
 * held. Tapping a row opens a web screen with that row's article id.
 */
package com.eldetia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshBase;
import com.cc.lenovo.mylibray.refreshlayout.PullToRefreshListView;
import com.eldetia.R;
import com.eldetia.entity.CommunityNewsInfo;
import com.eldetia.presenter.impl.CommunityNewsListPresenterImpl;
import com.eldetia.presenter.view.CommunityNewsListView;
import com.eldetia.ui.activity.CommunityWebAty;
import com.eldetia.ui.adapter.CommunityCAdapter;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.MtClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityChildFrament extends Fragment implements CommunityNewsListView, PullToRefreshBase.OnRefreshListener2 {
    private View layoutView;
    private Context mContext;
    private PullToRefreshListView lv;
    private List<CommunityNewsInfo.CommunityNewBean> list;
    private String tid;
    private int page = 1;
    private CommunityNewsListPresenterImpl newsImpl;
    private CommunityCAdapter adapter;
    private CommunityNewsInfo.CommunityNewBean info;
    private LinearLayout llNull;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // The inflated view is kept in a field, so a later onCreateView reuses it instead of
        // inflating again.
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.fragment_community_child, null);
        }
        llNull = (LinearLayout) layoutView.findViewById(R.id.ll_community_null);
        lv = (PullToRefreshListView) layoutView.findViewById(R.id.pull_lv_community);
        list = new ArrayList<>();
        // Requires arguments carrying an "Id" string, and the same tid is sent with every page
        // request.
        tid = getArguments().getString("Id");
        newsImpl = new CommunityNewsListPresenterImpl(this);
        newsImpl.articleList(tid, page);
        // The adapter shares this list object, so rows appended in queryNewsSuccess appear once
        // notifyDataSetChanged runs.
        adapter = new CommunityCAdapter(mContext, list, mListener);
        lv.setAdapter(adapter);
        lv.setOnRefreshListener(this);
        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter is reset only when nothing has loaded, so returning to a populated list
        // keeps its paging position.
        if (list.isEmpty()) {
            page = 1;
        }
    }

    @Override
    public void queryNewsSuccess(CommunityNewsInfo info) {
        lv.onRefreshComplete();
        // Only a "00" code appends data; any other code leaves the list, the counter and the empty
        // view as they were.
        if (info.getCODE().equals("00")) {
            list.addAll(info.getData());
            adapter.notifyDataSetChanged();
            // An empty page steps the counter back, so the next pull-up asks for that page again.
            if (info.getData().size() == 0 && page > 1) {
                // For example, if a pull-up to page 3 returns no rows, page drops back to 2 and
                // the next pull-up sends 3 again.
                page -= 1;
            }
            UserUtils.showListNull(lv, llNull, list.size());
        }
    }

    @Override
    public void queryNewsFail() {
        lv.onRefreshComplete();
        UserUtils.showListNull(lv, llNull, list.size());
    }

    @Override
    public void queryNewsLoading() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing before the request means the page-1 response replaces the old rows instead of
        // being added after them.
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        newsImpl.articleList(tid, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The counter is advanced before the call, and queryNewsFail does not roll it back.
        page += 1;
        newsImpl.articleList(tid, page);
    }

    /**
     * Built when the fragment instance is constructed, so it already exists when onCreateView
     * hands it to the adapter; i indexes the shared list.
     */
    MtClickListener mListener = new MtClickListener() {
        @Override
        public void myOnClick(int i, View v) {
            Intent intent = new Intent(getActivity(), CommunityWebAty.class);
            intent.putExtra("Id", list.get(i).getId());
            startActivity(intent);
        }
    };
}
