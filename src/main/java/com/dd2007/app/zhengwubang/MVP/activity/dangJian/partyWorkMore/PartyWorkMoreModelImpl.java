/*
 * Sends the party-affairs list request to the URL from ApiUrls, with the four list arguments as
 * request parameters, and hands the reply to the given callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class PartyWorkMoreModelImpl extends BaseModel implements PartyWorkMoreContract.PartyWorkMoreModel {

    public PartyWorkMoreModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadPartyWorkList(String sign, String isRecommend, String newTypeId, int pageIndex, BasePresenter.BaseCallback callback) {

        // The page number is concatenated into a string so it can be passed like the other text
        // parameters.
        buildParams()
                .url(ApiUrls.partyDataListUrl())
                .addParams("sign", sign)
                .addParams("isRecommend", isRecommend)
                .addParams("newTypeId", newTypeId)
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(callback);
    }
}
