/*
 * Declares the view callbacks for the two recovery steps. It also declares the model calls that
 * send a code to a phone number and check an entered code, each answering through a BaseCallback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;

public class ForgotPwdContract {

    public interface ForgotPwdView extends BaseView {

        //验证码输入成功
        void verifyCodeSuccess();

        //获取验证码成功
        void sendVerifyCodeSuccess();

    }

    public interface ForgotPwdModel {
        //验证码输入
        void verifyCode(String phoneNumber, String verifyCode, BasePresenter<ForgotPwdView>.BaseCallback basecallback);

        //发送验证码
        void sendVerifyCode(String phoneNumber, BasePresenter<ForgotPwdView>.BaseCallback basecallback);
    }

}
