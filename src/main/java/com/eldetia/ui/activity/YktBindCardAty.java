/*
 * Shows an HTML string taken from the "html" intent extra in a WebView with JavaScript and zoom
 * turned on, under a title bar. Relative references in that HTML are resolved against the app's
 * assets folder.
 */
package com.eldetia.ui.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class YktBindCardAty extends BaseActivity {

    @Bind(R.id.titlebar_realtime_service)
    CommonTitleBar titlebarRealtimeService;
    @Bind(R.id.realtime_service)
    WebView realtimeService;


    @Override
    protected int getContentView() {
        return R.layout.activity_realtime_service;
    }

    @Override
    protected void initView() {
        // initView binds the views itself before it sets the title and the WebView settings.
        ButterKnife.bind(this);
        titlebarRealtimeService.setActName("鉴权");
        titlebarRealtimeService.setCanClickDestory(this, true);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);///策略兼容
        realtimeService.getSettings().setJavaScriptEnabled(true);  //设置WebView属性,运行执行js脚本
        realtimeService.getSettings().setUseWideViewPort(true);//设定支持viewport
        realtimeService.getSettings().setBuiltInZoomControls(true);  //设定支持缩放
        realtimeService.getSettings().setSupportZoom(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        realtimeService.setWebViewClient(new WebViewClient());
        String html = getIntent().getStringExtra("html");
        // With this base address a relative reference such as "css/a.css" is loaded from the
        // assets folder.
        realtimeService.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
