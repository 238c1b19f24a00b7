/*
 * Fetches the party news category list: it takes the request builder from BaseModel, points it at
 * ApiUrls.partyNewsTypeListUrl(), and executes it with the presenter's callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.newsMore;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class NewsTypeModelImpl extends BaseModel implements NewsMoreContract.NewsTypeModel {

    public NewsTypeModelImpl(String className) {
        super(className);
    }

    @Override
    public void loadNewsTypes(BasePresenter.BaseCallback callback) {
        buildParams()
                .url(ApiUrls.partyNewsTypeListUrl())
                .build()
                .execute(callback);

    }
}
