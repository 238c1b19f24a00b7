/*
 * Turns the activity's requests into model calls and maps each JSON reply to view calls. A state
 * of true moves on to the next step; anything else shows the server's msg.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.ForgotPwd;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DataStringBean;

import okhttp3.Call;

public class ForgotPwdPresenter extends BasePresenter<ForgotPwdContract.ForgotPwdView> {

    private ForgotPwdContract.ForgotPwdModel model;

    public ForgotPwdPresenter(String className) {
        model = new ForgotPwdModelImpl(className);
    }

    public void sendVerifyCode(String phoneNumber) {
        model.sendVerifyCode(phoneNumber, new BaseCallback() {
            @Override
            public void handleResponse(String response, int key) {
                super.handleResponse(response, key);
                // A null parse result is reported as a parse error, and handling stops before any
                // step callback.
                JsonUtils bean = JsonUtils.parseToT(response, JsonUtils.class);
                if (bean == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                // On success, the sent notice is shown through showErrorMsg and
                // sendVerifyCodeSuccess moves focus to the code field. On failure only the message
                // is shown, and the activity's countdown keeps running.
                if (bean.isState() == true) {
                    getView().showErrorMsg("验证码发送成功");
                    getView().sendVerifyCodeSuccess();
                } else {
                    getView().showErrorMsg(bean.getMsg());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport errors are left to BaseCallback's own handling.
                super.onError(call, e, id);
            }
        });
    }

    public void verifyCode(String phoneNumber, String verifyCode) {
        model.verifyCode(phoneNumber, verifyCode, new BasePresenter<ForgotPwdContract.ForgotPwdView>.BaseCallback() {
            @Override
            public void handleResponse(String response, int key) {
                super.handleResponse(response, key);
                // The reply is parsed as DataStringBean, but only its state and msg are read here.
                DataStringBean bean = JsonUtils.parseToT(response, DataStringBean.class);
                if (bean == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                // Only success moves on. On failure the user stays on the code screen with the
                // server's message and can try again.
                if (bean.isState() == true) {
                    getView().verifyCodeSuccess();
                } else {
                    getView().showErrorMsg(bean.getMsg());
                }
            }
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
