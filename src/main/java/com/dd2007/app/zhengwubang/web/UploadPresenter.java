/*
 * Serves as the entry point for the upload screens. Each public method passes the request to
 * UploadModelImpl with a fresh callback, which parses the reply and reports to the attached view.
 */
package com.dd2007.app.zhengwubang.web;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.ShuiYinBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UploadPresenter extends BasePresenter<UploadContract.UploadView> {
    private UploadContract.UploadModel model;
    /**
     * Holds the ids joined by IdsCallback; it is reset to empty before each multi-image upload.
     */
    String uploadedIds;
    private int uploadIndex;
    private List<LocalMedia> media;

    public UploadPresenter(String tab) {
        model = new UploadModelImpl(tab);
    }

    public void uploadImg(String imgPath, String fileName) {
        model.uploadImg(imgPath, fileName, new SingleIdCallback(this));
    }


    public void uploadTaskImg(String imgPath, String fileName) {
        model.uploadTaskImg(imgPath, fileName, new TaskIdCallback(this));
    }

    public void uploadImages(List<LocalMedia> selectList) {
        this.media = selectList;
        // This is cleared first because IdsCallback appends to it; otherwise ids from an earlier
        // batch would lead the new string.
        this.uploadedIds = "";
        this.uploadIndex = 0;
        model.uploadImages(selectList, new IdsCallback(this));
    }

    public void uploadWatermark(ShuiYinBean shuiYinBean) {
        model.uploadWatermark(shuiYinBean, new CommonUploadCallback(this));
    }
}
