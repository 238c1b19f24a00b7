/*
 * Runs feedback submission for the screen, and submit decides the path. With no images it posts
 * the text straight away with null ids. Otherwise it uploads the images first and, when that reply
 * parses and reports success, posts the text with the reply's data as the image ids. A parse
 * failure or a false state in either reply shows an error on the view. Only a successful final
 * post reaches commitSuccess.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion;

import android.util.Log;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.DataStringBean;
import com.dd2007.app.zhengwubang.tools.LogHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 意见反馈 Presenter
 *
 */

public class SuggestionPresenter extends BasePresenter<SuggestionContract.SuggestionView> {

    private SuggestionContract.SuggestionModel model;

    public SuggestionPresenter(String className) {
        model = new SuggestionModelImpl(className);
    }

    /**
     * 提交
     *
     * @param selectedMedia 图片本地信息实体类的集合
     * @param text          反馈文字内容
     */
    public void submit(List<LocalMedia> selectedMedia, String text) {
        // A null or empty list is only logged here; the next check then takes the text-only path.
        if (selectedMedia == null || selectedMedia.size() == 0) {
            LogHelper.logError("suggestionActivity: getSelectefdImgData  list is null");
        }
        if (selectedMedia == null || selectedMedia.size() == 0)
            submitText(text, null);
        else {
            Log.e("uuuuu",""+selectedMedia.size());
            model.uploadImages(selectedMedia, new BaseCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    super.onError(call, e, i);
                }

                @Override
                public void onResponse(String response, int id) {
                    // onResponse routes to handleResponse so that the base handling runs before
                    // the bean is parsed.
                    handleResponse(response, id);
                }

                @Override
                public void handleResponse(String response, int id) {
                    super.handleResponse(response, id);
                    DataStringBean data = JsonUtils.parseToT(response, DataStringBean.class);
                    // A reply that cannot be parsed stops the chain, and the text is never posted.
                    if (data == null) {
                        getView().showErrorMsg("数据解析错误");
                        return;
                    }
                    if (data.isState()) {
                        // The data string from the upload reply becomes the fjIds value of the
                        // text post.
                        submitText(text, data.getData());
                    } else
                        getView().showErrorMsg(data.getMsg());

                }
            });
        }
    }

    /**
     * 提交反馈
     *
     * @param feedback 反馈文字内容
     */
    private void submitText(String feedback, String fileIds) {
        model.submitFeedback(feedback, fileIds, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                // The text reply only needs its state and message, so it is parsed into JsonUtils
                // itself.
                JsonUtils resultBean = JsonUtils.parseToT(response, JsonUtils.class);
                if (resultBean == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (resultBean.isState()) {
                    getView().commitSuccess();

                } else
                    getView().showErrorMsg(resultBean.getMsg());
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
            }
        });
    }

}
