/*
 * Sends one image as a multipart POST part named files to the 1_0 service upload path and leaves
 * the reply to the given callback.
 */
package com.dd2007.app.zhengwubang.web2;

import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;

import java.io.File;

public class SimpleUploadModelImpl extends BaseModel implements SimpleUploadContract.SimpleUploadModel {

    public SimpleUploadModelImpl(String tab) {
        super(tab);
    }

    @Override
    public void uploadImg(String imgPath, String fileName, BasePresenter<SimpleUploadContract.SimpleUploadView>.BaseCallback callback) {
        // Same request as UploadModelImpl.uploadImg; the file name comes from the caller, not from
        // the path.
        buildParams()
                .url(BaseApplication.getWyUrl() + "1_0/service/app/center/uploadImg.do")
                .addFile("files", fileName, new File(imgPath))
                .build()
                .execute(callback);
    }

}
