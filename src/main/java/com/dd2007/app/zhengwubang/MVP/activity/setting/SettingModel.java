/*
 * Builds and runs the three network requests for the settings screen. Each method starts from
 * BaseModel.buildParams, sets its endpoint from ApiUrls and executes with the presenter's
 * callback, which receives the response or error. Only updateSharePhone adds a parameter.
 */
package com.dd2007.app.zhengwubang.MVP.activity.setting;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class SettingModel extends BaseModel implements SettingContract.SettingModelContract{


    public SettingModel(String tag) {
        // The tag comes from the activity's ClassName by way of SettingPresenter.
        super(tag);
    }

    @Override
    public void logout(BasePresenter<SettingContract.SettingViewContract>.BaseCallback baseCallback) {
        buildParams()
                .url(ApiUrls.logoutUrl())
                .build()
                .execute(baseCallback);
    }

    @Override
    public void querySharePhone(BasePresenter<SettingContract.SettingViewContract>.BaseCallback baseCallback) {
        buildParams()
                .url(ApiUrls.queryShareUrl())
                .build()
                .execute(baseCallback);
    }

    @Override
    public void updateSharePhone(String state, BasePresenter<SettingContract.SettingViewContract>.BaseCallback baseCallback) {
        buildParams()
                .url(ApiUrls.updateShareUrl())
                .addParams("state",state)
                .build()
                .execute(baseCallback);
    }
}
