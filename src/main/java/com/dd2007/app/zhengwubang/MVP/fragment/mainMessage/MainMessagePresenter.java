/*
 * Starts message list requests through the model and turns each JSON reply into a DynamicListBean
 * for the view. loadPage and loadPageByType differ only in which model call they make. Both
 * callbacks parse the reply, then either pass the bean to showDynamicList or show the reply's
 * message.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.mainMessage;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DynamicListBean;

import okhttp3.Call;

public class MainMessagePresenter extends BasePresenter<MainMessageContract.View2>{

    private MainMessageContract.Model model;

    public MainMessagePresenter(String tag, boolean showProgress) {
        super(showProgress,tag);
        this.model = new MainMessageModel(tag);
    }

    public void loadPage(int page){
        model.loadPage(page, new BaseCallback() {

            @Override
            public void onResponse(String response, int id) {
                // onResponse hands the reply to handleResponse, which runs the base handling
                // before parsing.
                handleResponse(response, id);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // A reply that does not parse gives null and is dropped with no call to the view.
                // The fragment's page counter then stays where it was, so the next load-more asks
                // for the same page again.
                DynamicListBean bean = JsonUtils.parseToT(response, DynamicListBean.class);
                if (bean == null) {
                    return;
                }
                // When state is false, the list is left unchanged and the reply's msg is shown
                // instead.
                if (bean.isState()) {
                    getView().showDynamicList(bean);
                } else {
                    getView().showErrorMsg(bean.getMsg());
                }
            }
        });
    }

    public void loadPageByType(int page, String type){
        // Handles the reply the same way as loadPage, but for the type-filtered request.
        model.loadPageByType(page, type, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                DynamicListBean bean = JsonUtils.parseToT(response, DynamicListBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().showDynamicList(bean);
                } else {
                    getView().showErrorMsg(bean.getMsg());
                }
            }
        });
    }
}
