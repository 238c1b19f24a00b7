/*
 * Loads banner images through Glide, resized to 300 by 300 with corners rounded by 6 pixels. Both
 * the memory and disk caches are skipped, so each display fetches the image again.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 *   图片加载类一起自定义图片控件
 */

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {

        // The cast expects the banner to pass an ImageView; any other view type throws
        // ClassCastException.
        loadImage(context,path, (ImageView) imageView);
    }

    public void loadImage(Context context,Object path, ImageView mImageView) {

        int width = 300;
        int height = 300;

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6)).override(width, height);
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

        // A null context, path or view makes the call do nothing and leaves the view's current
        // image in place.
        if ((mImageView != null && path != null) && (context != null)) {

            Glide.with(context).load(path).apply(options).into(mImageView);
        }

    }
}
