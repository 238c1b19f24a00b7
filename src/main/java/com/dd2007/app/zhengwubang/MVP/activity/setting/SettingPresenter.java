/*
 * Connects SettingActivity to SettingModel: each public method starts a model request with an
 * anonymous BaseCallback that parses the JSON body and reports to the view. onResponse forwards to
 * handleResponse, which runs the base handling first and then parses; a body that fails to parse
 * yields null. For logout, timeout, refused-connection and unknown-host errors also count as a
 * completed logout, while the share calls leave every error to the base class.
 */
package com.dd2007.app.zhengwubang.MVP.activity.setting;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.QuerySharePhoneResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

public class SettingPresenter extends BasePresenter<SettingContract.SettingViewContract> {

    /**
     * Created once in the constructor and used by all three request methods.
     */
    private SettingContract.SettingModelContract model;

    public SettingPresenter(String className) {
        model = new SettingModel(className);
    }

    public void logout() {
        model.logout(new BaseCallback() {

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Timeout, connect and unknown-host failures still log out here; other failures
                // get the usual error handling and leave the user logged in.
                if (e instanceof SocketTimeoutException ||
                        e instanceof ConnectException ||
                        e instanceof UnknownHostException) {
                    getView().showMsg("当前网络异常，退出登录缓存数据将被清除");
                    getView().loginOutSuccess();
                } else {
                    super.onError(call, e, id);
                }
            }

            @Override
            public void handleResponse(String response, int id) {
                // When the body does not parse, an error is shown and loginOutSuccess is not
                // called, so the user stays on the settings screen.
                super.handleResponse(response, id);
                JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
                if (jsonUtils == null) {
                    getView().showErrorMsg("数据状态异常，请重新登录");
                    return;
                }
                // Any body that parses counts as a completed logout whatever its state flag: the
                // server's msg is shown and then the view posts its event and finishes.
                getView().showMsg(jsonUtils.getMsg());
                getView().loginOutSuccess();
            }
        });
    }

    public void querySharePhone(){
        model.querySharePhone(new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);

                // A body that does not parse returns without showing anything. When state is true
                // the data goes to the view to set the switch; otherwise the server's msg is
                // shown.
                QuerySharePhoneResponse querySharePhoneResponse = QuerySharePhoneResponse.parseToT(response,QuerySharePhoneResponse.class);
                if(querySharePhoneResponse == null)
                    return;
                if(querySharePhoneResponse.isState()){
                    getView().setQuerySharePhoneResponse(querySharePhoneResponse.getData());
                }else{
                    getView().showMsg(querySharePhoneResponse.getMsg());
                }
            }
        });
    }

    public void updateSharePhone(String state){
        model.updateSharePhone(state, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response,id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);

                // On success a fixed message is shown and the switch is left as the user set it;
                // otherwise the server's msg is shown. A body that does not parse shows nothing.
                JsonUtils jsonUtils = JsonUtils.parseToT(response,JsonUtils.class);
                if(jsonUtils == null)
                    return;
                if(jsonUtils.isState()){
                    getView().showMsg("修改成功");
                }else{
                    getView().showMsg(jsonUtils.getMsg());
                }
            }
        });
    }


}
