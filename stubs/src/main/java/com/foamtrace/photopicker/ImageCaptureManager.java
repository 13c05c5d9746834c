// Stand-in for the foamtrace photopicker ImageCaptureManager: the app only declares a field of this type.
package com.foamtrace.photopicker;

public class ImageCaptureManager {
}
