// Stand-in for the zyao89 ZLoading animation types (the stand-in dialog draws a plain spinner for each).
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE
}
