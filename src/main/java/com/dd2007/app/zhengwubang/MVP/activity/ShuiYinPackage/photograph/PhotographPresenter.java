/*
 * Presenter for the photo screen; it only creates a PhotographModelImpl from the tag and keeps it.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class PhotographPresenter extends BasePresenter<PhotographContract.PhotographView> {
    private PhotographContract.PhotographModel model;

    public PhotographPresenter(String tag) {
        model = new PhotographModelImpl(tag);

    }

}
