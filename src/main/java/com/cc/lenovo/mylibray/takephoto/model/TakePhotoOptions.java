/*
 * Holds TakePhoto's picker and rotation flags, set through Builder and false unless set.
 */
package com.cc.lenovo.mylibray.takephoto.model;

/**
 * 拍照 / 选图选项
 */
public class TakePhotoOptions {

    /**
     * true：从相册（图库）选图；false：从文件选择器选图
     */
    private boolean withOwnGallery;
    /**
     * 是否按 EXIF 方向纠正图片旋转角度
     */
    private boolean correctImage;

    private TakePhotoOptions() {
    }

    /**
     * Decides the intent in onPickFromGallery: ACTION_PICK on the media store when true,
     * ACTION_GET_CONTENT otherwise.
     */
    public boolean isWithOwnGallery() {
        return withOwnGallery;
    }

    /**
     * Read only during compression, so it has no effect unless a CompressConfig is set.
     */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
