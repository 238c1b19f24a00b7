/*
 * Builds and sends the password-change form request, picking the endpoint and parameters from
 * fromType.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class EditPwdModelImpl extends BaseModel implements EditPwdContract.EditPwdModel {

    public EditPwdModelImpl(String className) {
        super(className);
    }

    @Override
    public void editPwd(int fromType, String userPhone, String oldPwd, String newPwd, String newPwdAgain, BasePresenter<EditPwdContract.EditPwdView>.BaseCallback basecallback) {
        PostFormBuilder builder = buildParams();
        // The phone mode names the account by mobileNo and sends only the new password with it.
        if (fromType == EditPwdActivity.TYPE_EDIT_BY_PHONE) {//找回密碼的情況
            builder.url(ApiUrls.editPasswordUrl()).addParams("mobileNo",userPhone).addParams("newPassword",newPwd);
        }else if (fromType == EditPwdActivity.TYPE_EDIT_BY_PWD){//修改密碼的情況
            // The old-password mode sends oldPassword and newPassword, with no phone number.
            builder.url(ApiUrls.updatePasswordUrl()).addParams("oldPassword",oldPwd).addParams("newPassword",newPwd);
        }
        // The server's reply or error goes to basecallback, whose handlers are defined in
        // EditPwdPresenter.
        builder.build().execute(basecallback);
    }
}
