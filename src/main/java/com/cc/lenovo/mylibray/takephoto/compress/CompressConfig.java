/*
 * Holds TakePhoto's compression limits, settable only through Builder; any value the builder
 * leaves unset stays 0 or false.
 */
package com.cc.lenovo.mylibray.takephoto.compress;

/**
 * 压缩配置
 */
public class CompressConfig {

    /**
     * 压缩后的最大字节数
     */
    private int maxSize;
    /**
     * 长边的最大像素
     */
    private int maxPixel;
    /**
     * 是否保留原图（false 时压缩结果覆盖原图）
     */
    private boolean enableReserveRaw;

    private CompressConfig() {
    }

    /**
     * This byte limit is compared with the encoded JPEG's length in compressImage.
     */
    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        /**
         * The builder fills a single instance and create returns that same object, so setters
         * called after create still change the returned config.
         */
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
