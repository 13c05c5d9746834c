/*
 * Immutable ticker item. ADTextView draws front in its highlight color, draws back followed by
 * content in gray with nulls treated as empty, and passes url to its click listener.
 */
package com.cc.lenovo.mylibray.view.adtv;

/**
 * 一条滚动广告：前缀标签、次标签、内容、点击链接
 */
public class AdEntity {

    private String mFront;
    private String mBack;
    private String mContent;
    private String mUrl;

    public AdEntity(String mFront, String mBack, String mContent, String mUrl) {
        this.mFront = mFront;
        this.mBack = mBack;
        this.mContent = mContent;
        this.mUrl = mUrl;
    }

    public String getFront() {
        return mFront;
    }

    public String getBack() {
        return mBack;
    }

    public String getContent() {
        return mContent;
    }

    public String getUrl() {
        return mUrl;
    }
}
