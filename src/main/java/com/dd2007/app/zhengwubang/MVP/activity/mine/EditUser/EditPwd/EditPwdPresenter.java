/*
 * Checks that the two new passwords match, then sends the change through EditPwdModelImpl and
 * turns the server's JSON reply into view calls.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;

import okhttp3.Call;

public class EditPwdPresenter extends BasePresenter<EditPwdContract.EditPwdView> {

    private EditPwdContract.EditPwdModel model;

    public EditPwdPresenter(String className) {
        model = new EditPwdModelImpl(className);
    }

    public void editPwd(int fromType,String userPhone,String oldPwd, String newPwd, String newPwdAgain) {
            //再次确认新密码
            if (!newPwd.equals(newPwdAgain)) {
                getView().checkNewPwdNoCommon();
                return;
            }
            model.editPwd(fromType,userPhone,oldPwd, newPwd, newPwdAgain, new BaseCallback() {
                @Override
                public void handleResponse(String response, int key) {
                    super.handleResponse(response, key);
                    // A null result means the body could not be parsed. It is reported as a parse
                    // error, and neither outcome method is called.
                    JsonUtils jsonUtil = JsonUtils.parseToT(response, JsonUtils.class);
                    if (jsonUtil == null) {
                        getView().showErrorMsg("数据解析错误");
                        return;
                    }
                    // On success the message is shown before editNewPwdSuccess closes the screen.
                    // On failure the server's msg is shown, and then the new fields are cleared.
                    if (jsonUtil.isState() == true) {
                        getView().showMsg("修改成功");
                        getView().editNewPwdSuccess();
                    } else {
                        getView().showErrorMsg(jsonUtil.getMsg());
                        getView().editNewPwdFail();
                    }
                }
                @Override
                public void onResponse(String response, int id) {
                    // Every successful HTTP response goes through handleResponse.
                    handleResponse(response, id);
                }
                @Override
                public void onError(Call call, Exception e, int id) {
                    super.onError(call, e, id);
                }
            });
    }

}
