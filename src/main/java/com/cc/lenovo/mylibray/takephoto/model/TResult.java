/*
 * Wraps the image list handed to TakePhoto listeners; failures pass an empty list.
 */
package com.cc.lenovo.mylibray.takephoto.model;

import java.util.ArrayList;

/**
 * 拍照 / 选图的结果
 */
public class TResult {

    private ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
