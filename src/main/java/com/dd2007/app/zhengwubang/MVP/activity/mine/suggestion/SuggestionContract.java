/*
 * Declares the feedback screen's success callback and the model's two network steps. The first
 * uploads the images; the second submits the text with the image ids returned by that upload.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.suggestion;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class SuggestionContract {
    public interface SuggestionView extends BaseView {
        void commitSuccess();

    }

    public interface SuggestionModel {
        void uploadImages(List<LocalMedia> selectedMedia, BasePresenter<SuggestionView>.BaseCallback callback);

        void submitFeedback(String feedback, String imageIds, BasePresenter<SuggestionView>.BaseCallback callback);

    }
}
