/*
 * Base activity that registers itself with AppManager, sets the subclass layout, runs xUtils view
 * injection, then calls initView; it owns a loading dialog that is dismissed on destroy.
 */
package com.cc.lenovo.mylibray.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cc.lenovo.mylibray.gloabl.AppManager;
import com.cc.lenovo.mylibray.util.MyDialogUtil;

import org.xutils.x;

/**
 * Activity 基类: 设置布局, 注入 xUtils 控件, 再初始化页面
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The wrapper only stores this activity; the dialog itself is built on first show.
     */
    private final MyDialogUtil loadingDialog = new MyDialogUtil(this);

    protected abstract int getContentView();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        if (getContentView() != 0) setContentView(getContentView()); // 0: a screen without a layout stays empty
        // Injection runs after setContentView so annotated fields can find views in the layout,
        // and initView runs last, once they are filled.
        x.view().inject(this);
        initView();
    }

    public void showLoadingDialog() {
        loadingDialog.showLoadingDialog();
    }

    public void showLoadingDialog(String msg) {
        loadingDialog.showLoadingDialog(msg);
    }

    public void dismissLoadingDialog() {
        loadingDialog.dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
