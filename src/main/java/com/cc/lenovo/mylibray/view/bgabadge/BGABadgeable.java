package com.cc.lenovo.mylibray.view.bgabadge;

/**
 * 可显示徽章（红点 / 数字）的控件
 */
public interface BGABadgeable {
    /**
     * 显示圆点徽章
     */
    void showCirclePointBadge();

    /**
     * 显示文字徽章
     */
    void showTextBadge(String badgeText);

    /**
     * 隐藏徽章
     */
    void hiddenBadge();
}
