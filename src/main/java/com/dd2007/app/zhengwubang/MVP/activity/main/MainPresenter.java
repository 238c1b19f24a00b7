/*
 * Presenter for the main screen's view. Its constructor builds a MainModel from the given class
 * name and keeps it.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main;

import com.dd2007.app.zhengwubang.base.BasePresenter;

/**
 * Presenter 层用于链接View和Model层
 */
public class MainPresenter extends BasePresenter<MainContract.View2> {
    private MainContract.Model model;

    public MainPresenter(String className) {
        model = new MainModel(className);
    }

}
