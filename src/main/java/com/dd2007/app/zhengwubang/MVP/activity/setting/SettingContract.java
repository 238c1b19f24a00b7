/*
 * Declares the two sides of the settings screen's MVP. SettingModelContract issues the logout,
 * share-query and share-update requests, and each one reports to the presenter's BaseCallback.
 * SettingViewContract, which extends BaseView, receives the results: logout done and the share
 * state.
 */
package com.dd2007.app.zhengwubang.MVP.activity.setting;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.QuerySharePhoneResponse;

public class SettingContract  {

    public interface SettingModelContract  {
        void logout(BasePresenter<SettingContract.SettingViewContract>.BaseCallback baseCallback);

        /**
         * state is the "1" or "0" chosen by the activity's share switch.
         */
        void updateSharePhone(String state, BasePresenter<SettingContract.SettingViewContract>.BaseCallback baseCallback);

        void querySharePhone(BasePresenter<SettingContract.SettingViewContract>.BaseCallback baseCallback);

    }

    public interface SettingViewContract extends BaseView{

        void loginOutSuccess();

        void setQuerySharePhoneResponse(QuerySharePhoneResponse.DataBean dataBean);
    }
}
