/*
 * Sends a login request carrying the account, password, device details, app version name and push
 * token, and passes the reply to the presenter's callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.welcome;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class LoginModel extends BaseModel implements WelcomeContract.Model
{
    public LoginModel (String logTag)
    {
        super(logTag);
    }

    @Override
    public void requestLogin (String userName, String password, BasePresenter<WelcomeContract.View2>.BaseCallback callback)
    {
        // Device and version values are joined with an empty string, so a null from the utility is
        // sent as the text "null". All three timeouts are 4000, and the presenter treats a timeout
        // as offline and opens the main page.
        BaseApplication.getInstance().getOkHttpInstance()
                .url(ApiUrls.getLoginUrl())
                .addParams("account", userName)
                .addParams("password", password)
                .addParams("systemType", "Android")
                .addParams("systemVersion", DeviceUtils.getSDKVersionName() + "")
                .addParams("vendor", DeviceUtils.getManufacturer() + "")
                .addParams("model", DeviceUtils.getModel() + "")
                .addParams("version", AppUtils.getAppVersionName() + "")
                .addParams("umToken", BaseApplication.getUmToken())
                .build()
                .connTimeOut(4000L)
                .writeTimeOut(4000L)
                .readTimeOut(4000L)
                .execute(callback);
    }
}
