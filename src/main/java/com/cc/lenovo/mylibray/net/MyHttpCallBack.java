/*
 * No-op xUtils callback to subclass, overriding only the hooks needed; errors print their stack
 * trace unless onError is overridden.
 */
package com.cc.lenovo.mylibray.net;

import org.xutils.common.Callback;

/**
 * 网络请求回调, 子类只需覆写关心的方法
 */
public class MyHttpCallBack<T> implements Callback.CommonCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        ex.printStackTrace();
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
