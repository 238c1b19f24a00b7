/*
 * Declares the profile-edit view, which is told when an avatar upload or a sex change succeeds,
 * and the model, which sends those two requests and reports through a presenter-owned
 * BaseCallback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;

public class EditUserContract {

    public interface View2 extends BaseView {

        void updateUserAvatarSuccess(String filePath);

        void editUserSexSuccess();
    }

    public interface Model {

        void updateSex(String sex, BasePresenter<View2>.BaseCallback callback);

        void uploadAvatar(String fileName, String filePath, BasePresenter<View2>.BaseCallback callback);
    }
}
