/*
 * Sends the two login requests and passes each callback to execute so the replies reach
 * LoginPresenter. login sends account, password, platform, device details, app version and push
 * token to the login URL, with explicit connect, write and read timeouts. queryPropertyUser sends
 * a mobile number plus fixed identifying parameters to a fixed absolute endpoint. That endpoint
 * returns the entries that match the number.
 */
package com.dd2007.app.zhengwubang.MVP.activity.login;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class LoginModelImpl extends BaseModel implements LoginContract.LoginModel{

    public LoginModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void login(String account, String password, BasePresenter<LoginContract.LoginView>.BaseCallback callback) {
        buildParams().url(ApiUrls.getLoginUrl())
                .addParams("account", account)
                .addParams("password", password)
                .addParams("systemType", "Android")
                .addParams("systemVersion", "" + DeviceUtils.getSDKVersionName())
                .addParams("vendor", "" + DeviceUtils.getManufacturer())
                .addParams("model", "" + DeviceUtils.getModel())
                .addParams("version", "" + AppUtils.getAppVersionName())
                .addParams("umToken", BaseApplication.getUmToken())
                .build()
                .connTimeOut(6000L)
                .writeTimeOut(6000L)
                .readTimeOut(6000L)
                .execute(callback);
    }

    @Override
    public void queryPropertyUser(String mobile, BasePresenter<LoginContract.LoginView>.BaseCallback callback) {
        // Uses a fixed absolute address instead of ApiUrls, so it does not follow whatever base
        // address ApiUrls builds on.
        buildParams().url("https://auth-gateway.example/auth/anon/egs/user/queryEgsUser")
                .addParams("mobile", mobile)
                .addParams("biaoshi", "2018")
                .addParams("appSign", "cmg")
                .addParams("appType", "cmg")
                .build()
                .execute(callback);
    }
}
