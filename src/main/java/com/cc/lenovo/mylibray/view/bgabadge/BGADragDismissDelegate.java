package com.cc.lenovo.mylibray.view.bgabadge;

/**
 * Has a single method, so it can be implemented with a lambda.
 */
public interface BGADragDismissDelegate {
    /**
     * 在这里回调，大家根据逻辑是否也需要清除掉 Badge 的数字（将其设置为 0 或者隐藏），如果需要清除，则需要调用 bgaBadgeable.hiddenBadge();
     *
     * @param bgaBadgeable
     */
    void onDismiss(BGABadgeable bgaBadgeable);
}
