package com.eldetia.entity;

public class UploadPhotoInfo extends BaseInfo {
    private String ImageName;

    public String getImageName() {
        return ImageName;
    }
}
