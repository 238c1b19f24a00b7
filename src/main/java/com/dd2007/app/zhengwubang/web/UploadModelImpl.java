/*
 * Builds and fires multipart POST requests for the four upload kinds, each against its own path
 * under the base URL from BaseApplication.getWyUrl(). Every file goes in a part named files, and
 * the callback passed in receives the reply. This class declares no fields of its own.
 */
package com.dd2007.app.zhengwubang.web;

import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.ShuiYinBean;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

public class UploadModelImpl extends BaseModel implements UploadContract.UploadModel {

    public UploadModelImpl(String tab) {
        super(tab);
    }

    @Override
    public void uploadImg(String imgPath, String fileName, BasePresenter<UploadContract.UploadView>.BaseCallback callback) {
        // Single-image upload on the 1_0 service path; the caller chooses the file name sent with
        // the part.
        buildParams()
                .url(BaseApplication.getWyUrl() + "1_0/service/app/center/uploadImg.do")
                .addFile("files", fileName, new File(imgPath))
                .build()
                .execute(callback);
    }

    @Override
    public void uploadTaskImg(String imgPath, String fileName, BasePresenter<UploadContract.UploadView>.BaseCallback callback) {
        buildParams()
                .url(BaseApplication.getWyUrl() + "1_4/patrol/app/taskCenter/uploadImg.do")
                .addFile("files", fileName, new File(imgPath))
                .build()
                .execute(callback);
    }

    @Override
    public void uploadImages(List<LocalMedia> selectList, BasePresenter<UploadContract.UploadView>.BaseCallback callback) {
        // All selected images go in one request, so one reply covers the whole list. An empty list
        // still sends a request, with no files.
        PostFormBuilder postFormBuilder = buildParams().url(BaseApplication.getWyUrl() + "1_4/service/app/center/uploadImg.do");
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            // The file name is the last segment of the compressed path, so /sdcard/pics/a.jpg
            // gives a.jpg. The compressed file, not the original, is the one uploaded.
            String[] pathParts = localMedia.getCompressPath().split("/");
            String fileName = pathParts[pathParts.length - 1];
            String compressPath = localMedia.getCompressPath();
            postFormBuilder.addFile("files", fileName, new File(compressPath));
        }
        postFormBuilder.build().execute(callback);
    }

    @Override
    public void uploadWatermark(ShuiYinBean shuiYinBean, BasePresenter<UploadContract.UploadView>.BaseCallback callback) {
        buildParams()
                .url(BaseApplication.getWyUrl() + "1_5/mobile/common/uploadImg.do")
                .addParams("moduleId", shuiYinBean.getModuleId())
                .addParams("moduleSign", shuiYinBean.getModuleSign())
                .addParams("pageName", shuiYinBean.getPageName())
                .addParams("tableId", shuiYinBean.getTableId())
                .addParams("remark", shuiYinBean.getAddress())
                .addFile("files", shuiYinBean.getFileName(), new File(shuiYinBean.getImgPath()))
                .build()
                .execute(callback);
    }

}
