/*
 * Declares the login screen's two model calls, a lookup by mobile number and an account login. It
 * also declares the view callbacks the presenter drives: start login, show lookup results for a
 * choice, and open the main screen.
 */
package com.dd2007.app.zhengwubang.MVP.activity.login;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;

public class LoginContract {

    public interface LoginModel {
        void queryPropertyUser(String mobile, BasePresenter<LoginView>.BaseCallback callback);

        void login(String account, String password, BasePresenter<LoginView>.BaseCallback callback);
    }

    public interface LoginView extends BaseView {
        void login();

        void showQueryPropertyUser(String response);

        void startMain();
    }
}
