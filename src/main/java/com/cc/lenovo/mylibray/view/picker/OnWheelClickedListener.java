package com.cc.lenovo.mylibray.view.picker;

/**
 * Wheel clicked listener interface.
 * <p/>
 * The onItemClicked() method is called whenever a wheel item is clicked
 * New wheel item is selected
 */

public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     *
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(final WheelView wheel,final int itemIndex);
}
