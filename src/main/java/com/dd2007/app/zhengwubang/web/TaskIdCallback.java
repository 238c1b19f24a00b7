/*
 * Handles the reply to a task-image upload in the same way as the single-image callback. It parses
 * the reply as a list response and stops with an error message on null, a false state or empty
 * data; otherwise it passes the first id to the view.
 */
package com.dd2007.app.zhengwubang.web;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DataListResponseBean;

import okhttp3.Call;

class TaskIdCallback extends BasePresenter<UploadContract.UploadView>.BaseCallback {
    final UploadPresenter presenter;

    TaskIdCallback(UploadPresenter presenter) {
        // Binds this inner BaseCallback to the presenter, whose view receives every result below.
        presenter.super();
        this.presenter = presenter;
    }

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
        DataListResponseBean bean = JsonUtils.parseToT(response, DataListResponseBean.class);
        if (bean == null) {
            presenter.getView().showErrorMsg("数据解析错误");
            return;
        }

        if (!bean.isState()) {
            presenter.getView().showErrorMsg(bean.getMsg());
            return;
        }

        if (bean.getData().isEmpty()) {
            presenter.getView().showErrorMsg("数据返回异常，长度为0");
            return;
        }

        // Reports through uploadImgID, the same view method as the single-image path.
        presenter.getView().uploadImgID(bean.getData().get(0));
    }
}
