/*
 * Presenter for the signature screen. It only builds its model from the class name and adds no
 * calls of its own.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.signature;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class TouchNaturePresenter extends BasePresenter<TouchNatureContract.TouchNatureView> {


    private TouchNatureContract.TouchNatureModel model;

    public TouchNaturePresenter(String className) {
        model = new TouchNatureModelImpl(className);
    }
}
