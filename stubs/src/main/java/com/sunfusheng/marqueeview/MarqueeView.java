// Stand-in for the sunfusheng MarqueeView: a ViewFlipper (startFlipping/stopFlipping) that flips whatever views it holds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Flips only while it holds views (an empty one stays as it is). */
    @Override
    public void showNext() {
        if (getChildCount() > 0) {
            super.showNext();
        }
    }
}
