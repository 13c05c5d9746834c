/*
 * Shows a fixed tutorial image from the app resources in a zoomable, tile-loading image view under
 * a title bar.
 */
package com.eldetia.ui.activity;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

public class WordAty extends BaseActivity{
    @ViewInject(R.id.img)
    private SubsamplingScaleImageView imageView;
    @ViewInject(R.id.titlebar_aboutWe)
    private CommonTitleBar title;

    @Override
    protected int getContentView() {
        return R.layout.word_layout;
    }

    @Override
    protected void initView() {
        title.setActName("使用教程");
        title.setCanClickDestory(this,true);
        // The custom minimum scale type uses the value set by setMinScale, so zooming out stops at
        // scale 1.0.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
        imageView.setMinScale(1.0f);
        imageView.setImage(ImageSource.resource(R.mipmap.word_img));
    }
}
