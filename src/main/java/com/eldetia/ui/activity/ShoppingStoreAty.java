/*
 * Opens the shop page in a com.tencent.smtt WebView. initView sets up the title bar, shows a
 * loading dialog, applies the web settings and loads a fixed shop URL. A WebViewClient attached
 * right after loadUrl keeps followed links inside the same view. That client's callbacks close the
 * loading dialog, so showing the dialog happens in initView and dismissing it happens in the
 * client.
 */
package com.eldetia.ui.activity;

import android.graphics.Bitmap;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 类描述：商城页面
 */

public class ShoppingStoreAty extends BaseActivity {
    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.yjf_channel_check)
    WebView channelCheckWb;

    @Override
    protected int getContentView() {
        return R.layout.activity_channel_check_layout;
    }

    @Override
    protected void initView() {
        // Binding must run first; every bound field used below stays null until
        // ShoppingStoreAty$$ViewBinder fills it.
        ButterKnife.bind(this);
        showLoadingDialog();
        title.setActName("富硒商城");
        title.setCanClickDestory(this, true);
        getIntent();
        final String Url = MyUrls.SHOPSTORE_URL;
        channelCheckWb.getSettings().setAllowContentAccess(true);
        channelCheckWb.getSettings().setAllowFileAccess(true);
        channelCheckWb.getSettings().setUseWideViewPort(true);//关键点
        channelCheckWb.getSettings().setDefaultTextEncodingName("utf-8");
        channelCheckWb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        channelCheckWb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        channelCheckWb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        channelCheckWb.getSettings().setJavaScriptEnabled(true);
        channelCheckWb.getSettings().setSupportZoom(true);// 是否支持缩放
        channelCheckWb.getSettings().setBuiltInZoomControls(true);//设定支持缩放
        channelCheckWb.getSettings().setUseWideViewPort(true); // 关键点
        channelCheckWb.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        channelCheckWb.getSettings().setAppCacheEnabled(true);
        channelCheckWb.getSettings().setDomStorageEnabled(true);
        // Uses a cached copy whenever one exists, even a stale one, and goes to the network only
        // on a cache miss.
        channelCheckWb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        channelCheckWb.setWebChromeClient(new WebChromeClient());
        if (channelCheckWb != null)
            channelCheckWb.loadUrl(Url);
        // 覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
        channelCheckWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A followed link also closes the loading dialog, and the new URL is then loaded
                // in this same view instead of being handed to an outside browser.
                dismissLoadingDialog();
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {//当开始加载时候
                super.onPageStarted(view, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String s) {//当加载完成的时候
                super.onPageFinished(view, s);
                // Closing the dialog here ends the wait shown at the start of initView once a page
                // has finished loading.
                dismissLoadingDialog();

            }

        });

    }

}
