/*
 * Presenter for the image viewer, typed to the contract's View2, which builds its model from the
 * tag it receives.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ImageShow;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class ImageShowPresenter extends BasePresenter<ImageShowContract.View2> {
    private ImageShowContract.Model model;
    public ImageShowPresenter(String tag) {
        model = new ImageShowModel(tag);
    }
}
