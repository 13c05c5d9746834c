// Stand-in for the youth banner 1.4 API: the loader a Banner hands each image path and ImageView to.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
