package com.cc.lenovo.mylibray.view.alertView;

import android.view.Gravity;

import com.cc.lenovo.mylibray.R;

public class AlertAnimateUtil {

    private static final int INVALID = -1;

    /**
     * Only BOTTOM and CENTER map to animations; any other gravity yields -1, which callers must
     * check.
     */
    static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            case Gravity.CENTER:
                return isInAnimation ? R.anim.fade_in_center : R.anim.fade_out_center;
        }
        return INVALID;
    }
}
