// Stand-in for Youth Banner 1.4.x: puts one banner image (any path or resource object) into its view.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {
    /**
     * Takes a plain View here; the real ImageLoader's displayImage receives an ImageView.
     */
    public abstract void displayImage(Context context, Object path, View imageView);
}
