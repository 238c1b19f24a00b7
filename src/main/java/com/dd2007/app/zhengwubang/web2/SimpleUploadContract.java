/*
 * A reduced contract for a flow with one upload call, whose result is a single image id sent to
 * the view.
 */
package com.dd2007.app.zhengwubang.web2;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;

public class SimpleUploadContract {

    public interface SimpleUploadView extends BaseView {

        void uploadImgID(String imgID);

    }

    public interface SimpleUploadModel {

        void uploadImg(String imgPath,String fileName, BasePresenter<SimpleUploadContract.SimpleUploadView>.BaseCallback callback);



    }

}
