package com.eldetia.entity;

/** One shop tile: its image resource and the goods page it stands for. */
public class ShopModel {
    private int img;
    private String url;

    public ShopModel(int img, String url) {
        this.img = img;
        this.url = url;
    }

    public int getImg() {
        return img;
    }
}
