package com.dd2007.app.zhengwubang.MVP.activity.welcome;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;

/**
 * @desc 描述: 欢迎页
 */
public class WelcomeContract
{
    //view层
    public interface View2 extends BaseView
    {
        //开启main页面
        void startMain ();
    }

    //model层
    public interface Model
    {
        /**
         * 登录接口
         * @param userName
         * @param password
         * @param callback
         */
        void requestLogin (String userName, String password, BasePresenter<View2>.BaseCallback callback);
    }
}
