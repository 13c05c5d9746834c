package com.cc.lenovo.mylibray.view.alertView;

public interface OnDismissListener {
    /**
     * The argument is typed Object, so listeners must cast it themselves.
     */
    void onDismiss(Object object);
}
