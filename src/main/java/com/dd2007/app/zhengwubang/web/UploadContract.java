/*
 * Pairs the upload view callbacks with the model operations that send images. Each model method
 * takes a BaseCallback that later reports to one of the view methods.
 */
package com.dd2007.app.zhengwubang.web;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.ShuiYinBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.UploadImgResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UploadContract {

    public interface UploadView extends BaseView {

        void uploadImgID(String imgID);

        /**
         * Receives the comma-joined id string built from a multi-image upload.
         */
        void uploadImgIDs(String imgIDs);

        /**
         * Receives the data object of the watermark upload reply rather than a bare id.
         */
        void uploadCommonImgId(UploadImgResponse.DataBean imgBean);

    }

    public interface UploadModel {

        void uploadImg(String imgPath,String fileName, BasePresenter<UploadContract.UploadView>.BaseCallback callback);

        void uploadTaskImg(String imgPath,String fileName, BasePresenter<UploadContract.UploadView>.BaseCallback callback);

        void uploadImages(List<LocalMedia> selectList, BasePresenter<UploadContract.UploadView>.BaseCallback callback);

        void uploadWatermark(ShuiYinBean shuiYinBean, BasePresenter<UploadContract.UploadView>.BaseCallback callback);

    }

}
