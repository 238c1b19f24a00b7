/*
 * Sends the screen's two requests through the request builder from BaseModel: the list request
 * with its four form values, and the party-status request with a user id and base path. Replies go
 * straight to the callback passed in.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class MainDangJianModelImpl extends BaseModel implements MainDangJianContract.MainDangJianModel {

    /**
     * tag is passed unchanged to BaseModel.
     */
    public MainDangJianModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadList(String sign,String isRecommend, String newTypeId, int pageIndex,BasePresenter.BaseCallback callback) {
        // pageIndex is sent as text, e.g. 1 becomes "1".
        buildParams()
                .url(ApiUrls.partyDataListUrl())
                .addParams("sign",sign)
                .addParams("isRecommend",isRecommend)
                .addParams("newTypeId", newTypeId)
                .addParams("pageIndex",""+pageIndex)
                .build()
                .execute(callback);
    }

    @Override
    public void loadPartyStatus(String uid, String domain,BasePresenter.BaseCallback callback) {
        // domain is sent under the parameter name basePath.
        buildParams()
                .url(ApiUrls.queryIsPartyUrl())
                .addParams("userId",uid)
                .addParams("basePath",domain)
                .build()
                .execute(callback);
    }
}
