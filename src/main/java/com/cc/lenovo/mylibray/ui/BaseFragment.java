/*
 * Base fragment that calls lazyLoad whenever it is reported visible, and creates a loading dialog
 * from its host activity on first use.
 */
package com.cc.lenovo.mylibray.ui;

import android.support.v4.app.Fragment;

import com.cc.lenovo.mylibray.util.MyDialogUtil;

/**
 * Fragment 基类: 页面可见时懒加载
 */
public abstract class BaseFragment extends Fragment {
    private MyDialogUtil loadingDialog;

    protected abstract void requestData();

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on each switch to visible, not just once, so lazyLoad must tolerate repeats.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // A detached fragment has no activity, so the call is skipped silently.
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new MyDialogUtil(getActivity());
        }
        loadingDialog.showLoadingDialog(msg);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissLoadingDialog();
        }
    }
}
