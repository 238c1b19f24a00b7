/*
 * Sends the two recovery form requests, each built by buildParams.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class ForgotPwdModelImpl extends BaseModel implements ForgotPwdContract.ForgotPwdModel {

    public ForgotPwdModelImpl(String className) {
        super(className);}

    @Override
    public void verifyCode(String phoneNumber, String verifyCode, BasePresenter<ForgotPwdContract.ForgotPwdView>.BaseCallback basecallback) {
        // Checks the entered code against the phone number, sending them as the form parameters
        // identifyCode and mobileNo.
        buildParams().url(ApiUrls.checkIdentifyNoUrl()).addParams("identifyCode",verifyCode).addParams("mobileNo",phoneNumber).build().execute(basecallback);
    }

    @Override
    public void sendVerifyCode(String phoneNumber, BasePresenter<ForgotPwdContract.ForgotPwdView>.BaseCallback basecallback) {
        // Asks the server to issue a code for the phone number. The reply is handled by the
        // callback that ForgotPwdPresenter supplies.
        buildParams().url(ApiUrls.getIdentifyNoUrl()).addParams("mobileNo",phoneNumber).build().execute(basecallback);
    }

}
