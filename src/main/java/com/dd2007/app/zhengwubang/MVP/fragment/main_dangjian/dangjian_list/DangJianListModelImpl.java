/*
 * Sends one list request: the four arguments become request parameters on the party data list URL,
 * with the page index converted to text, and the given callback receives the response or the
 * error.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_dangjian.dangjian_list;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class DangJianListModelImpl extends BaseModel implements DangJianListContract.DangJianListModel {


    public DangJianListModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void requestList(String sign,String isRecommend,String newTypeId,
                            int pageIndex, BasePresenter.BaseCallback callback) {
        buildParams().url(ApiUrls.partyDataListUrl())
                .addParams("sign", sign)
                .addParams("isRecommend", isRecommend)
                .addParams("newTypeId", newTypeId)
                .addParams("pageIndex", pageIndex + "")
                .build()
                .execute(callback);
    }
}
