/*
 * Declares a permission-result callback that takes the request code, the permissions and the grant
 * results.
 */
package com.eldetia.utils;

/**
 * 拍照权限结果
 */
public class TakePictureManager {

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
