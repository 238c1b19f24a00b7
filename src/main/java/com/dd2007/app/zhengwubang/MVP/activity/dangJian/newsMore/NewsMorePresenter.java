/*
 * Asks NewsTypeModelImpl for the news categories and passes the parsed result to the view. The
 * callback sends onResponse on to handleResponse, which runs the base handling first, parses the
 * JSON into DangJianNewsTypeBean, and calls newsTypeList only when parsing returns a result.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.newsMore;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianNewsTypeBean;

public class NewsMorePresenter extends BasePresenter<NewsMoreContract.NewsMoreView> {
    private NewsMoreContract.NewsTypeModel model;

    public NewsMorePresenter(String className, boolean isShowProgressDialog) {
        super(isShowProgressDialog);
        model = new NewsTypeModelImpl(className);
    }

    public void loadNewsTypes() {
        model.loadNewsTypes(new BaseCallback() {


            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String result, int id) {
                // The base handling runs before parsing, so its checks apply to every response.
                super.handleResponse(result, id);
                DangJianNewsTypeBean data = JsonUtils.parseToT(result, DangJianNewsTypeBean.class);
                // A response that does not parse is dropped, and the view is not told.
                if (data == null) {
                    return;
                }
                getView().newsTypeList(data);
            }

        });
    }
}
