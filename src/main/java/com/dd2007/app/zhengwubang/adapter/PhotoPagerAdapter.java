/*
 * Pages through a list of image URLs: each page is a new zoomable PhotoView filled by Glide, and
 * tapping any page finishes the hosting activity. Pages are added to and removed from the
 * container directly. Returning POSITION_NONE makes the pager rebuild every page whenever the data
 * set is reported changed.
 */
package com.dd2007.app.zhengwubang.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    public static final String TAG = "a";
    private List<String> imageUrls;
    private AppCompatActivity activity;

    public PhotoPagerAdapter(List<String> imageUrls, AppCompatActivity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imgUrl = imageUrls.get(position);
        // A new view is made for each instantiation and nothing is reused, so destroyItem has to
        // remove it from the container.
        PhotoView photoView = new PhotoView(activity);
        Glide
            .with(activity)
            .load(imgUrl)
            .into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: ");
                activity.finish();
            }
        });
        // The view itself is the page key, which isViewFromObject matches by identity.
        return photoView;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
