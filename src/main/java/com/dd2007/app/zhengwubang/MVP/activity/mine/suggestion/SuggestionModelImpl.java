/*
 * Sends feedback to the server in two form posts. uploadImages posts each image's compressed file
 * with an isMobile flag. submitFeedback posts the text, the image ids, and the stored user's
 * mobile and name. Both hand the server reply to the presenter's callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

/**
 * 意见反馈 Model
 *
 */

public class SuggestionModelImpl extends BaseModel implements SuggestionContract.SuggestionModel {

    public SuggestionModelImpl(String className) {
        super(className);
    }

    /**
     * 上传图片
     *
     * @param selectedMedia 图片本地信息对象的集合
     */
    @Override
    public void uploadImages(List<LocalMedia> selectedMedia, BasePresenter<SuggestionContract.SuggestionView>.BaseCallback callback) {
        PostFormBuilder postFormBuilder = buildParams()
                .url("http://crm.example/crm/propertyQuestion/saveFF.dd");
        // A null list still sends the request, carrying only the isMobile flag.
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                LocalMedia localMedia = selectedMedia.get(i);
                // The file name is the last path segment; for example, "/a/b/c.jpg" gives "c.jpg".
                // getCompressPath must be non-null, which relies on compression being on in the
                // selector.
                String[] str = localMedia.getCompressPath().split("/");
                String fileName = str[str.length - 1];
                String filePath = localMedia.getCompressPath();
                File file = new File(filePath);
                // Every file is sent under the same form field name, "img".
                postFormBuilder.addFile("img", fileName, file);
            }

        }
        postFormBuilder.addParams("isMobile", "1");
        postFormBuilder.build().execute(callback);

    }

    /**
     * 提交反馈
     *
     * @param feedback 反馈文字内容
     * @param fileIds  图片id
     */
    @Override
    public void submitFeedback(String feedback, String fileIds, BasePresenter<SuggestionContract.SuggestionView>.BaseCallback callback) {
        LoginDataBean.DataBean userInfo = PreferenceStore.getUser();
        // Without a stored user this returns after a toast and never calls the callback, so the
        // presenter gets no reply.
        if (userInfo == null) {
            ToastUtils.showLong("用户信息为空");
            return;
        }
        buildParams().url("http://crm.example/crm/propertyQuestion/addQuestion.dd")
                .addParams("context", feedback)
                .addParams("fjIds", TextUtils.isEmpty(fileIds) ? "" : fileIds)
                .addParams("version", "1.1")
                .addParams("code", "APP_CODE")
                .addParams("mobile", userInfo.getMobile())
                .addParams("userName", userInfo.getUserName())
                .build()
                .execute(callback);
    }

}
