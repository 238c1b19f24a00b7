/*
 * Parses the JSON reply of the watermark upload into an UploadImgResponse and hands its data
 * object to the presenter's view. A parse failure or a false state becomes an error message
 * instead.
 */
package com.dd2007.app.zhengwubang.web;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.UploadImgResponse;

import okhttp3.Call;

class CommonUploadCallback extends BasePresenter<UploadContract.UploadView>.BaseCallback {
    final UploadPresenter presenter;

    CommonUploadCallback(UploadPresenter presenter) {
        // BaseCallback is an inner class of BasePresenter, so this qualified call makes the
        // presenter its enclosing instance.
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
        // The progress bar is hidden before any check, so it clears on every outcome, including
        // the early returns below.
        presenter.getView().hideProgressBar();
        UploadImgResponse bean = JsonUtils.parseToT(response, UploadImgResponse.class);
        if (bean == null) {
            presenter.getView().showErrorMsg("数据解析错误");
            return;
        }

        if (!bean.isState()) {
            presenter.getView().showErrorMsg(bean.getMsg());
            return;
        }

        presenter.getView().uploadCommonImgId(bean.getData());
    }
}
