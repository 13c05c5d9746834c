/*
 * Shows a store web page below a title bar that has no back button. onCreateView binds the two
 * views and sets the title text. It then sets up the web view with JavaScript, zoom, wide
 * viewport, DOM storage and app cache, loads MyUrls.SHOPSTORE_URL, and adds a client that opens
 * clicked links in the same view. onDestroyView unbinds the views.
 */
package com.eldetia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.eldetia.R;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ShoppingStoreFragment extends BaseFragment {
    @Bind(R.id.title)
    CommonTitleBar title;
    @Bind(R.id.yjf_channel_check)
    WebView channelCheckWb;
    private View layoutView;

    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.activity_channel_check_layout, container, false);
        // Must come before the title and web view are used below, because it fills both @Bind
        // fields.
        ButterKnife.bind(this,layoutView);

        title.setActName("富硒商城");
        title.hideBackBtn();

        String Url = MyUrls.SHOPSTORE_URL;
        channelCheckWb.getSettings().setAllowContentAccess(true);
        channelCheckWb.getSettings().setAllowFileAccess(true);
        channelCheckWb.getSettings().setUseWideViewPort(true);
        channelCheckWb.getSettings().setDefaultTextEncodingName("utf-8");
        channelCheckWb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        channelCheckWb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        channelCheckWb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        channelCheckWb.getSettings().setJavaScriptEnabled(true);
        //支持缩放
        channelCheckWb.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        channelCheckWb.getSettings().setBuiltInZoomControls(true);
        //扩大比例的缩放
        channelCheckWb.getSettings().setUseWideViewPort(true);
        // With setUseWideViewPort, this zooms the page out until its full width fits the screen.
        channelCheckWb.getSettings().setLoadWithOverviewMode(true);
        //设置缓存
        channelCheckWb.getSettings().setAppCacheEnabled(true);
        channelCheckWb.getSettings().setDomStorageEnabled(true);
        //设置缓存模式
        channelCheckWb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        channelCheckWb.setWebChromeClient(new WebChromeClient());
        if (channelCheckWb != null) {
            channelCheckWb.loadUrl(Url);
        }

        channelCheckWb.setWebViewClient(new WebViewClient() {
            // 重写进入另一个页面时
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // On each navigation, the base fragment's loading dialog is closed and the link is
                // loaded into this same view, before the base class result is returned.
                dismissLoadingDialog();
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets title and channelCheckWb to null once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
