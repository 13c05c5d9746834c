/*
 * Shows a product screen with a banner and opens the order screen when the buy button is tapped.
 * initView shows a loading dialog and schedules setBanner two seconds later, which fills the
 * FlashView with three fixed drawable images and then dismisses the dialog.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.gc.flashview.FlashView;
import com.gc.flashview.entity.FlashImageInfo;
import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.view.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class GoodsInfoAty extends BaseActivity {

    @ViewInject(R.id.fv_goodsInfo)
    private FlashView flashView;
    @ViewInject(R.id.titlebar_goodsInfo)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_goodsInfo_price)
    private TextView tvPrice;
    private List<FlashImageInfo> adList;
    private FlashImageInfo bannerBean;

    @Override
    protected int getContentView() {
        return R.layout.aty_goods_info_layout;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this, true);
        title.setActName("商品详情");
        int width = MApplication.getApplication().getScreenWidth();
        // The screen width is passed for both dimensions, so the banner is square.
        MyUtilss.setWidth(flashView,width,width);
        showLoadingDialog();
        showfresh();
    }

    /**
     * Builds a fresh list of three entries, each using the same drawable URI for link and image. A
     * new FlashImageInfo is made for each entry so they stay distinct.
     */
    private void setBanner() {
        adList = new ArrayList<>();
        bannerBean = new FlashImageInfo();
        bannerBean.setLink("drawable://2131558501");
        bannerBean.setUri("drawable://2131558501");
        adList.add(bannerBean);
        bannerBean = new FlashImageInfo();
        bannerBean.setLink("drawable://2131558502");
        bannerBean.setUri("drawable://2131558502");
        adList.add(bannerBean);
        bannerBean = new FlashImageInfo();
        bannerBean.setLink("drawable://2131558503");
        bannerBean.setUri("drawable://2131558503");
        adList.add(bannerBean);
        flashView.setImageUris(adList);
    }

    private void showfresh() {
        // The Handler is created on the UI thread during initView, so run executes there and may
        // touch views. The 2000 ms delay is fixed and tied to no request.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setBanner();
                dismissLoadingDialog();
            }
        }, 2000);
    }


    @Event(R.id.tv_goodsInfo_toBuy)
    private void onClick(View view) {
        // Starts the order screen with no extras, so it begins from its own defaults of one item.
        Intent intent = new Intent(this, GoodsOrderPayAty.class);
        startActivity(intent);
    }
}
