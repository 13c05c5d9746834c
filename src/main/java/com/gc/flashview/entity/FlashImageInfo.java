/*
 * Mutable bean with no logic of its own: each getter returns what its setter last stored, or null
 * before any set.
 */
package com.gc.flashview.entity;

/**
 * 轮播图的一项：图片地址（网络地址，或 "drawable://资源id"）和链接
 */
public class FlashImageInfo {

    private String uri;
    private String link;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
