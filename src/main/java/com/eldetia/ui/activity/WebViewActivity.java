/*
 * Displays a web page whose address and heading come from the launching Intent's url and title
 * extras. initView binds the views, configures the com.tencent.smtt WebView for JavaScript, zoom,
 * wide viewport and caching, loads the url, and installs a WebViewClient that keeps link
 * navigation inside this view. onDestroy detaches and destroys the web view once the activity goes
 * away.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * webview页面
 */
public class WebViewActivity extends BaseActivity {
    @Bind(R.id.title) CommonTitleBar title;
    @Bind(R.id.yjf_channel_check) WebView channelCheckWb;

    @Override
    protected int getContentView() {
        return R.layout.activity_channel_check_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title.setCanClickDestory(this,true);
        Intent intent = getIntent();
        String titleName = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        title.setActName(titleName);

        channelCheckWb.getSettings().setAllowContentAccess(true);
        channelCheckWb.getSettings().setAllowFileAccess(true);
        channelCheckWb.getSettings().setUseWideViewPort(true); // 调整图片适应
        channelCheckWb.getSettings().setDefaultTextEncodingName("utf-8");
        channelCheckWb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        channelCheckWb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        channelCheckWb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        channelCheckWb.getSettings().setJavaScriptEnabled(true); // 支持js
        channelCheckWb.getSettings().setSupportZoom(true); // 支持缩放
        channelCheckWb.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        channelCheckWb.getSettings().setUseWideViewPort(true);
        channelCheckWb.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        channelCheckWb.getSettings().setAppCacheEnabled(true); // 开启应用缓存
        channelCheckWb.getSettings().setDomStorageEnabled(true); // 设置本地缓存
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one, and
        // goes to the network only otherwise, so a revisited page can show older content.
        channelCheckWb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式

        channelCheckWb.setWebChromeClient(new WebChromeClient());
        if (channelCheckWb != null){
            channelCheckWb.loadUrl(url); // webView 页面
        }

        // This client is installed after loadUrl has been called; links tapped inside the page
        // pass through shouldOverrideUrlLoading below.
        channelCheckWb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Loads the tapped link in this same view, then returns the default result from
                // the superclass.
                webView.loadUrl(s);
                return super.shouldOverrideUrlLoading(webView,s);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is hidden and both clients are removed before destroy, so later page events
        // find no handler from this activity. The field is nulled last so nothing reuses the
        // destroyed view.
        channelCheckWb.setVisibility(View.GONE);
        channelCheckWb.setWebChromeClient(null);
        channelCheckWb.setWebViewClient(null);
        channelCheckWb.removeAllViews();
        channelCheckWb.destroy();
        channelCheckWb = null;
    }
}
