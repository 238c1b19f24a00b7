/*
 * Requests user info through the model and turns the reply into view calls. loadData builds one
 * callback: onResponse forwards to handleResponse, which runs the base handling, parses the body
 * with JsonUtils and, on any parsed result, shows its message and then calls onLogoutSuccess. A
 * null parse shows an error instead. Timeouts, refused connections and unknown hosts get a fixed
 * message, and other exceptions go to the base onError.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.main_mine;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

public class MinePresenter extends BasePresenter<MineContract.View2>{

    private MineContract.Model model;

    /**
     * The tag goes only to MineModel; the base presenter receives just the progress flag.
     */
    public MinePresenter(String tag,boolean showProgress) {
        super(showProgress);
        model = new MineModel(tag);
    }

    public void loadData() {

        model.requestUserInfo(new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network-level failures (timeout, refused connection, unresolved host) show their
                // own message; every other error goes to the base error handling.
                if(e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException){
                    getView().showMsg("当前网络异常，退出登录缓存数据将被清除");
                }else{
                    super.onError(call, e, id);
                }
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);

                JsonUtils bean  = JsonUtils.parseToT(response,JsonUtils.class);
                // A body that JsonUtils cannot parse yields null, and returning here keeps the
                // logout step from running.
                if (bean == null) {
                    getView().showErrorMsg("数据状态异常，请重新登录");
                    return;
                }

                // The bean's state field is not checked, so onLogoutSuccess follows any reply that
                // parses.
                getView().showMsg(bean.getMsg());
                getView().onLogoutSuccess();
            }
        });
    }
}
