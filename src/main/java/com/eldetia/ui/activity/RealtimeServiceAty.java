/*
 * Shows a support web page under a title bar. initView binds the views, sets the title, enables
 * JavaScript, the wide viewport and zoom, then loads NewUrls.realTimeService. onDestroy tears the
 * web view down before the superclass runs its own teardown.
 */
package com.eldetia.ui.activity;

import android.graphics.PixelFormat;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.view.CommonTitleBar;
import com.tencent.smtt.sdk.WebView;

public class RealtimeServiceAty extends BaseActivity {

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
        ButterKnife.bind(this);
        titlebarRealtimeService.setActName("客服支援");
        titlebarRealtimeService.setCanClickDestory(this, true);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        realtimeService.getSettings().setJavaScriptEnabled(true);
        realtimeService.getSettings().setUseWideViewPort(true);
        realtimeService.getSettings().setBuiltInZoomControls(true);
        realtimeService.getSettings().setSupportZoom(true);
        realtimeService.loadUrl(NewUrls.realTimeService);

    }

    /**
     * Hides the view, clears both clients and its child views, destroys it and drops the field,
     * all before super.onDestroy. The field is null afterwards, so nothing later in teardown may
     * use it.
     */
    @Override
    protected void onDestroy() {
        realtimeService.setVisibility(View.GONE);
        realtimeService.setWebChromeClient(null);
        realtimeService.setWebViewClient(null);
        realtimeService.removeAllViews();
        realtimeService.destroy();
        realtimeService = null;
        super.onDestroy();
    }

}
