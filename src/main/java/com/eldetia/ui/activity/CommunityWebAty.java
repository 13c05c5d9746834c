/*
 * Shows one community article: initView passes the id from the "Id" extra to the presenter, which
 * answers through the three view callbacks below. The loading callback opens a dialog, and both
 * the success and failure callbacks close it. On success with code "00" the title and body are
 * joined into one HTML string and loaded into the WebView. Any other reply, or a failed request,
 * shows an error toast instead.
 */
package com.eldetia.ui.activity;

import android.view.View;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.CommunityNewsDetailedInfo;
import com.eldetia.presenter.impl.CommunityNewsDetailedPresenterImpl;
import com.eldetia.presenter.view.CommunityNewsDetailedView;
import com.eldetia.utils.T;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

import org.xutils.view.annotation.ViewInject;

/**
 * 社区文章详情, extra "Id" 文章id
 */
public class CommunityWebAty extends BaseActivity implements CommunityNewsDetailedView {
    @ViewInject(R.id.titlebar_communityWeb)
    private CommonTitleBar title;
    @ViewInject(R.id.wv_communityWeb)
    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_community_web;
    }

    @Override
    protected void initView() {
        title.setActName("文章详情");
        title.setCanClickDestory(this, true);
        new CommunityNewsDetailedPresenterImpl(this).articleView(getIntent().getStringExtra("Id"));
    }

    @Override
    public void getNewsLoading() {
        showLoadingDialog();
    }

    @Override
    public void getNewsSuccess(CommunityNewsDetailedInfo info) {
        dismissLoadingDialog();
        if (info != null && "00".equals(info.getCODE())) {
            CommunityNewsDetailedInfo.DataBean bean = info.getData();
            // The title goes in an h3 heading ahead of the body, and the body content is inserted
            // as HTML without changes.
            String html = "<h3>" + bean.getTitle() + "</h3>" + bean.getContent();
            // The markup is loaded as inline data with no base URL, as UTF-8 text/html.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            T.showCustomeFail("文章不存在");
        }
    }

    @Override
    public void getNewsFail() {
        dismissLoadingDialog();
        T.showCustomeFail("请稍后再试！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is hidden before destroy so it is not drawn while being torn down.
        webView.setVisibility(View.GONE);
        webView.destroy();
    }
}
