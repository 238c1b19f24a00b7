/*
 * Receives the server's reply to the two-studies preview request. handleResponse hides the
 * progress bar, parses the reply into a DangJianListBean and passes it to getTwoStudy, or stops
 * when parsing yields null. Request errors are handled by the base callback's onError alone.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

import okhttp3.Call;

class TwoStudiesOneActionCallback extends BasePresenter<TwoStudiesOneActionContract.TwoStudiesOneActionView>.BaseCallback {

    final TwoStudiesOneActionPresenter presenter;

    TwoStudiesOneActionCallback(TwoStudiesOneActionPresenter presenter) {
        // The presenter is supplied as the enclosing instance of the inner BaseCallback class.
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
        presenter.getView().hideProgressBar();

        DangJianListBean bean = JsonUtils.parseToT(response, DangJianListBean.class); // 返回结果转化为bean类对象
        if (bean == null) {
            return;
        }
        presenter.getView().getTwoStudy(bean);
    }

}
