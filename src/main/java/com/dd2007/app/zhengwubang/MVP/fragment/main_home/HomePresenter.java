package com.dd2007.app.zhengwubang.MVP.fragment.main_home;

import com.dd2007.app.zhengwubang.base.BaseListItem;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.GridInfoResponse;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MessageNumResponse;

import okhttp3.Call;

/**
 * Turns raw responses from HomeModel into calls on the home view.
 */
public class HomePresenter extends BasePresenter<HomeContract.View2> {

    private HomeContract.Model model;

    public HomePresenter(String tag, boolean showProgress) {
        super(showProgress);
        model = new HomeModel(tag);
    }

    public void loadGridInfo(String userId) {
        model.requestGridInfo(userId, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A null result means the body could not be parsed into GridInfoResponse; the user
                // is asked to log in again.
                GridInfoResponse gridResponse = BaseListItem.parseToT(response, GridInfoResponse.class);
                if (gridResponse == null) {
                    getView().showErrorMsg("数据状态异常，请重新登录");
                    return;
                }
                // When state is false the server message is shown instead of grid data, and
                // showGridInfo is not called.
                if (gridResponse.isState()) {
                    getView().showGridInfo(gridResponse.getData());
                } else {
                    getView().showMsg(gridResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are left entirely to the base callback.
                super.onError(call, e, id);
            }
        });
    }

    //请求首页当前用户未读消息
    public void loadMessageNum() {
        model.requestMessageNum(new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Unlike the grid request, a body that cannot be parsed is dropped silently with
                // no message to the user.
                MessageNumResponse messageResponse = MessageNumResponse.parseToT(response, MessageNumResponse.class);
                if (messageResponse == null) {
                    return;
                }
                if (messageResponse.isState()) {
                    getView().showMessageInfo(messageResponse.getData());
                } else {
                    getView().showMsg(messageResponse.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

}
