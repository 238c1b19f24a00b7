/*
 * Handles the reply to a multi-image upload. After parsing and checking the state and the list
 * size, it joins every returned id into the presenter's uploadedIds string and reports the joined
 * result to the view once.
 */
package com.dd2007.app.zhengwubang.web;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DataListResponseBean;

import okhttp3.Call;

class IdsCallback extends BasePresenter<UploadContract.UploadView>.BaseCallback {
    final UploadPresenter presenter;

    IdsCallback(UploadPresenter presenter) {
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

        // An empty list is rejected here, so the loop below always reaches its last index and
        // reports exactly once.
        if (bean.getData().isEmpty()) {
            presenter.getView().showErrorMsg("数据返回异常，长度为0");
            return;
        }

        // Join the returned ids with commas and report them once the last one is appended
        for (int i = 0; i < bean.getData().size(); i++) {
            // The last id gets no trailing comma. For example, ids a, b, c on an empty uploadedIds
            // give "a,", then "a,b,", then "a,b,c", and only that final string is reported.
            if (i == bean.getData().size() - 1) {
                presenter.uploadedIds = presenter.uploadedIds + bean.getData().get(i);
                presenter.getView().uploadImgIDs(presenter.uploadedIds);
            } else {
                presenter.uploadedIds = presenter.uploadedIds + bean.getData().get(i) + ",";
            }
        }
    }
}
