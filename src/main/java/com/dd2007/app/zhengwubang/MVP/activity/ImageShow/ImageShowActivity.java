/*
 * Full-screen image viewer that hides the top bar, loads the image at the URL passed as the
 * IMAGE_URL extra, and closes when the image is tapped. createPresenter delegates to newPresenter,
 * which tags the presenter with ClassName.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ImageShow;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BasePresenter;

public class ImageShowActivity extends BaseActivity implements ImageShowContract.View2 {

    @BindView(R.id.iv_image_show)
    ImageView ivImageShow;
    /**
     * Intent extra key under which callers pass the image URL.
     */
    public static final String IMAGE_URL ="imageUrl";
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_image_show);

    }
    protected ImageShowPresenter newPresenter() {
        return new ImageShowPresenter(ClassName);
    }
    @Override
    protected void initViews() {
        setTopBarHidden(true);
        // Without this extra nothing is loaded and the view stays empty, but tapping it still
        // closes the screen.
        if (getIntent().hasExtra(IMAGE_URL)){
            String imageUrl= getIntent().getStringExtra(IMAGE_URL);
            // Glide.with(this) ties the load to this activity's lifecycle, so the request stops
            // when the activity is destroyed.
            Glide.with(this).load(imageUrl).into(ivImageShow);
        }

    }
    @OnClick(R.id.iv_image_show)
    public void onViewClicked() {
        finish();
    }
    @Override
    protected void initData() {

    }

}
