/*
 * Fetches the work-module list with one request to ApiUrls.getModuleUrl(), built from the base
 * parameters, and the presenter's callback receives the reply. The tag goes to BaseModel.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_work;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class MainWorkModelImpl extends BaseModel implements MainWorkContract.MainWorkModel {

    public MainWorkModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadData(BasePresenter<MainWorkContract.MainWorkView>.BaseCallback callback) {
        buildParams().url(ApiUrls.getModuleUrl()).build().execute(callback);
    }
}
