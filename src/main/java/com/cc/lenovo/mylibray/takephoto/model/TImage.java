/*
 * Holds the file path of one image returned by TakePhoto, compressed or original.
 */
package com.cc.lenovo.mylibray.takephoto.model;

/**
 * 选取的一张图片
 */
public class TImage {

    /**
     * 压缩后的图片路径（未开启压缩时为原图路径）
     */
    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
