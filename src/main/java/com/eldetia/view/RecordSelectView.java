package com.eldetia.view;

/**
 * 选择记录类型回调，payType 为 "Wx" 或 "Ali"
 */
public interface RecordSelectView {
    void onSelectListener(String payType);
}
