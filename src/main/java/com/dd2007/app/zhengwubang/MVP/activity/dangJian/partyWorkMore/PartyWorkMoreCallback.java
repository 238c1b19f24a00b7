/*
 * Receives the server's reply to a party-affairs list request and reports it to the presenter's
 * view. handleResponse hides the progress bar, parses the reply and hands the resulting
 * DangJianListBean to setDataList. It calls onRefreshError instead when parsing yields null, and a
 * request error also leads to onRefreshError.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

import okhttp3.Call;

class PartyWorkMoreCallback extends BasePresenter<PartyWorkMoreContract.PartyWorkMoreView>.BaseCallback {

    final PartyWorkMorePresenter presenter;

    PartyWorkMoreCallback(PartyWorkMorePresenter presenter) {
        // BaseCallback is an inner class of BasePresenter, so the presenter is given as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    @Override
    public void handleResponse(String response, int id) {
        super.handleResponse(response, id);
        presenter.getView().hideProgressBar();

        DangJianListBean bean = JsonUtils.parseToT(response, DangJianListBean.class); // 返回结果转化为bean类对象
        if (bean == null) {
            presenter.getView().onRefreshError();
            return;
        }

        presenter.getView().setDataList(bean);

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        presenter.getView().onRefreshError();
    }
}
