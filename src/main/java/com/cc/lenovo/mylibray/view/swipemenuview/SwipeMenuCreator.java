package com.cc.lenovo.mylibray.view.swipemenuview;

/**
 * Creates the items of a swipe menu.
 * 
 */
public interface SwipeMenuCreator {

	/**
	 * create the given menu.
	 *
	 */
	void create(SwipeMenu menu);
}
