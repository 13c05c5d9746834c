/*
 * Single-method callback that passes an int position back to its implementer.
 */
package com.eldetia.view;

/**
 * 列表条目回传位置
 */
public interface ReturnPositionView {
    void returnPosition(int position);
}
