package com.cc.lenovo.mylibray.view.swipemenuview;

/**
 * 侧滑菜单。应用里只有 SwipeMenuCreator 引用它，未被直接使用。
 */
public class SwipeMenu {
}
