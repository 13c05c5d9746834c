// Stand-in for the sunfusheng MarqueeView: a ViewFlipper (startFlipping/stopFlipping) that flips whatever views it holds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
