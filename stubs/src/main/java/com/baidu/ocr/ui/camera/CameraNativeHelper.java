// Stand-in for the Baidu OCR camera's native quality-check model: there is none to free.
package com.baidu.ocr.ui.camera;

public class CameraNativeHelper {
    public static void release() {
    }
}
