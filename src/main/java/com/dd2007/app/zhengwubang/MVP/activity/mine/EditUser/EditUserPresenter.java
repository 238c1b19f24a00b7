/*
 * Runs the two profile edits between EditUserActivity and the model. updateSex and uploadAvatar
 * each hand the model a callback that parses the JSON reply and reports to the view. The view gets
 * a message for each parsed reply, and a success callback only when the reply's state is true.
 * uploadAvatar checks the local path before any request is made.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser;

import android.text.TextUtils;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DataStringBean;

import okhttp3.Call;

public class EditUserPresenter extends BasePresenter<EditUserContract.View2> {

    private EditUserContract.Model model;

    public EditUserPresenter(String className) {
        model = new EditUserModel(className);
    }

    public void updateSex(String sex) {
        model.updateSex(sex, new BaseCallback(){
            @Override
            public void onResponse(String response, int id) {
                // Routes the raw response into handleResponse.
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // The reply is read with JsonUtils itself as the target type, and only its state
                // and msg are used; a null result means the reply could not be parsed.
                JsonUtils jsonUtils = JsonUtils.parseToT(response, JsonUtils.class);
                if (jsonUtils == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                // The server's msg is shown whether or not the change worked. Only a true state
                // triggers editUserSexSuccess, so the label and the stored sex stay unchanged when
                // the state is false.
                getView().showMsg(jsonUtils.getMsg());
                if (jsonUtils.isState()) {
                    getView().editUserSexSuccess();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void uploadAvatar(String compressPath) {
        // An empty or null path stops here with an error message and no request.
        if (TextUtils.isEmpty(compressPath)) {
            getView().showErrorMsg("图片路径获取失败，请重新选择");
            return;
        }
        // The upload name is the text after the last slash; for example, "/storage/x/img_1.jpg"
        // gives "img_1.jpg".
        String[] split = compressPath.split("/");
        String fileName = split[split.length - 1];
        if (TextUtils.isEmpty(fileName)) {
            getView().showErrorMsg("图片名称为空，请重新选择");
            return;
        }
        model.uploadAvatar(fileName, compressPath, new BaseCallback(){
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // The reply's data is the uploaded file's path. It is passed on only after a
                // parsed reply with a true state, and the activity turns a relative path into a
                // full URL.
                DataStringBean stringBean = JsonUtils.parseToT(response, DataStringBean.class);
                if (stringBean == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (!stringBean.isState()) {
                    getView().showErrorMsg(stringBean.getMsg());
                    return;
                }
                getView().showMsg("修改成功");
                getView().updateUserAvatarSuccess(stringBean.getData());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
