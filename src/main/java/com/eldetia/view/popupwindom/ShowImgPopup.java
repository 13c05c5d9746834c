package com.eldetia.view.popupwindom;

import android.widget.PopupWindow;

/**
 * 显示图片的弹框（调用方目前只在退出时关闭它）
 */
public class ShowImgPopup extends PopupWindow {
}
