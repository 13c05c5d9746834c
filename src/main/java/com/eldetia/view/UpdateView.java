/*
 * Single-method callback that asks its implementer to refresh itself.
 */
package com.eldetia.view;

/**
 * 退款弹框操作完成后刷新列表
 */
public interface UpdateView {
    void upDateWindow();
}
