/*
 * Stand-in for the Banner library's image loader: the screen fills each banner image from the
 * item it was given in setImages.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
