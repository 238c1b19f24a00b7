/*
 * Issues the message list requests through the BaseModel request builder and delivers each raw
 * reply to the presenter's callback.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.mainMessage;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class MainMessageModel extends BaseModel implements MainMessageContract.Model{

    public MainMessageModel(String caseTag) {
        super(caseTag);
    }


    @Override
    public void loadPage(int page, BasePresenter<MainMessageContract.View2>.BaseCallback callback) {
        String url = ApiUrls.getNoticeSendListUrl();
        // The page number comes from the fragment, starting at 1, and the page size is fixed at
        // six rows; both are sent as string parameters.
        buildParams().url(url).
                addParams("pageIndex", page+"").
                addParams("pageSize", "6").
                build().execute(callback);
    }

    @Override
    public void loadPageByType(int page, String type, BasePresenter<MainMessageContract.View2>.BaseCallback callback) {
        String url = ApiUrls.getDynamicDataListUrl();
        // Uses the same paging as loadPage against the dynamics endpoint, and sends type as
        // dynamicTypeId.
        buildParams().url(url).
                addParams("pageIndex", page+"").
                addParams("pageSize", "6").
                addParams("dynamicTypeId", type).
                build().execute(callback);
    }
}
