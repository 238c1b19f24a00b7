/*
 * Sends one list request to the two-studies endpoint with the user id, sign and page index. It
 * passes the callback to execute so the reply goes back to the presenter. The page index is sent
 * as decimal text.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.twoStudiesOneActionListData;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class TwoStudiesModelImpl extends BaseModel implements TwoStudiesContract.TwoStudiesModel{

    public TwoStudiesModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void fetchTwoStudies(String userId, String sign, int pageIndex, BasePresenter.BaseCallback callback) {
        buildParams().url(ApiUrls.twoStudyDataListUrl())
                .addParams("userId", userId)
                .addParams("sign", sign)
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(callback);
    }
}
