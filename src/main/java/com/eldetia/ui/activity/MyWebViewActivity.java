/*
 * Opens the address from the "webAddress" extra in a WebView, using the "titleName" extra as the
 * title. JavaScript, DOM storage and wide-viewport fitting are turned on before loading. Links
 * that are followed load inside this same view. onDestroy hides the view and detaches both clients
 * and all child views before destroying it.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.xutils.view.annotation.ViewInject;

/**
 * 网页页面, extras: "titleName" 标题, "webAddress" 地址
 */
public class MyWebViewActivity extends BaseActivity {
    @ViewInject(R.id.titlebar_myWebView)
    private CommonTitleBar title;
    @ViewInject(R.id.wv_myWebView)
    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this, true);
        Intent intent = getIntent();
        title.setActName(intent.getStringExtra("titleName"));

        webView.getSettings().setJavaScriptEnabled(true); // 支持js
        webView.getSettings().setDomStorageEnabled(true); // 设置本地缓存
        webView.getSettings().setUseWideViewPort(true); // 调整图片适应
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl marks the navigation as handled, so each followed link
            // opens in this view.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(intent.getStringExtra("webAddress"));
    }

    @Override
    protected void onDestroy() {
        // The view is hidden and its clients and child views are removed first, so the clients
        // stop getting events while the view is being destroyed.
        super.onDestroy();
        webView.setVisibility(View.GONE);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.removeAllViews();
        webView.destroy();
    }
}
