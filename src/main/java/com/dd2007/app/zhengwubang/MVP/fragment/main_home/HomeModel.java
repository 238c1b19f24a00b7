package com.dd2007.app.zhengwubang.MVP.fragment.main_home;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

/**
 * Network side of the home screen; each call builds a request from the base builder and hands the
 * raw response to the given callback.
 */
public class HomeModel extends BaseModel implements HomeContract.Model {
    public HomeModel(String tag) {
        super(tag);
    }

    @Override
    public void requestGridInfo(String userId, BasePresenter<HomeContract.View2>.BaseCallback callback) {
        // The user id is sent as the "id" parameter; the value is passed through unchanged,
        // including null or empty.
        buildParams().url(ApiUrls.queryGridInfoUrl())
                .addParams("id",userId)
                .build().execute(callback);
    }

    //请求首页当前用户未读消息
    @Override
    public void requestMessageNum(BasePresenter<HomeContract.View2>.BaseCallback callback) {
        // No parameters are added; which user is meant depends only on what the base request
        // builder sends.
        buildParams().url(ApiUrls.queryUnreadCountUrl())
                .build().execute(callback);
    }
}
