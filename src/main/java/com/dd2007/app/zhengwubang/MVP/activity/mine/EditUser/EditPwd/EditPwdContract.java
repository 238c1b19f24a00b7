/*
 * Declares the view callbacks that the password presenter reports to, and the model call that
 * sends the change request. The result of that call is delivered to a BaseCallback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;

public class EditPwdContract {

    public interface EditPwdView extends BaseView {

        //两次输入的新密码不一致
        void checkNewPwdNoCommon();

        //修改成功
        void editNewPwdSuccess();

        //修改新密码失败
        void editNewPwdFail();

    }

    public interface EditPwdModel {

        void editPwd(int fromType, String userPhone, String oldPwd, String newPwd, String newPwdAgain, BasePresenter<EditPwdView>.BaseCallback basecallback);

    }

}
