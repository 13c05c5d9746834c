package com.gc.flashview;

public final class R {
    public static final class styleable {
        public static final int FlashView_effect = 0;
        public static final int[] FlashView = {2130968772};
    }

    public static final class id {
        public static final int cube = 2131296497;
        public static final int rotate = 2131297211;
        public static final int zoomOutPage = 2131297726;
        public static final int depthPage = 2131296510;
        public static final int def = 2131296507;
        public static final int inRightUp = 2131296837;
        public static final int inRightDown = 2131296836;
        public static final int viewPager = 2131297659;
        public static final int accordion = 2131296278;
        public static final int linearlayout = 2131296897;
    }

    public static final class layout {
        public static final int layout_slideshow = 2131427546;
    }

    public static final class drawable {
        public static final int dot_light = 2131230896;
        public static final int ic_launcher = 2131230910;
        public static final int dot_white = 2131230897;
        public static final int defaultflashview = 2131230885;
        public static final int image_holder = 2131230915;
    }

    public static final class string {
        public static final int app_name = 2131689510;
        public static final int hello_world = 2131689558;
    }

    public static final class attr {
        public static final int effect = 2130968772;
    }
}
