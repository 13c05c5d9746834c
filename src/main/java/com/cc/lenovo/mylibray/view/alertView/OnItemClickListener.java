package com.cc.lenovo.mylibray.view.alertView;

public interface OnItemClickListener {
    /**
     * The object is untyped, so listeners cast it; position identifies the clicked item.
     */
    void onItemClick(Object object, int position);
}
