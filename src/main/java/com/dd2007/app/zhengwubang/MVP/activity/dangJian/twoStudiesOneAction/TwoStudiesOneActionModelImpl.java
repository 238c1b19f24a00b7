/*
 * Sends the two-studies list request to the URL from ApiUrls, with the user id and sign as
 * parameters, and hands the reply to the given callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class TwoStudiesOneActionModelImpl extends BaseModel implements TwoStudiesOneActionContract.TwoStudiesOneActionModel {

    public TwoStudiesOneActionModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadTwoStudies(String userId, String sign, BasePresenter.BaseCallback callback) {
        // Unlike the party-affairs request, no page number is sent.
        buildParams()
                .url(ApiUrls.twoStudyDataListUrl())
                .addParams("userId", userId)
                .addParams("sign", sign)
                .build()
                .execute(callback);
    }

}
