/*
 * Forwards each upload to SimpleUploadModelImpl with a new SimpleIdCallback, which reports the
 * first returned id to the attached view.
 */
package com.dd2007.app.zhengwubang.web2;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class SimpleUploadPresenter extends BasePresenter<SimpleUploadContract.SimpleUploadView> {
    private SimpleUploadContract.SimpleUploadModel model;

    public SimpleUploadPresenter(String tab) {
        model = new SimpleUploadModelImpl(tab);
    }

    public void uploadImg(String imgPath, String fileName) {
        model.uploadImg(imgPath, fileName, new SimpleIdCallback(this));
    }

}
