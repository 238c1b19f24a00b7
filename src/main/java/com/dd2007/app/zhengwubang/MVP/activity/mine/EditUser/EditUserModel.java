/*
 * Sends the profile-edit requests for the presenter. updateSex posts the sex code as the "sex"
 * parameter, and uploadAvatar adds the file at filePath as a "headImg" part under fileName. Both
 * pass the reply to the caller's callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

import java.io.File;

public class EditUserModel extends BaseModel implements EditUserContract.Model {

    public EditUserModel(String className) {
        super(className);
    }

    @Override
    public void updateSex(String sex, BasePresenter<EditUserContract.View2>.BaseCallback callback) {
        // sex is the code built by the presenter from the dialog index, "1" or "2".
        buildParams().url(ApiUrls.updatePersonInfoUrl())
                .addParams("sex",sex).build().execute(callback);
    }

    @Override
    public void uploadAvatar(String fileName, String filePath, BasePresenter<EditUserContract.View2>.BaseCallback callback) {
        buildParams().url(ApiUrls.uploadHeadImgUrl())
                .addFile("headImg",fileName,new File(filePath)).build().execute(callback);
    }
}
