/*
 * Groups the main screen's empty view and model interfaces for its presenter and model.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main;

import com.dd2007.app.zhengwubang.base.BaseView;

/**
 * Contract类 用于管理View和Presenter的接口
 */
public class MainContract {
    public interface View2 extends BaseView {
    }

    public interface Model {
    }
}
