/*
 * Model for the main screen; it only passes the caller's class name on to BaseModel.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main;

import com.dd2007.app.zhengwubang.base.BaseModel;

/**
 * Model 进行实现Contract中的 Model
 */
public class MainModel extends BaseModel implements MainContract.Model {
    public MainModel(String className) {
        super(className);
    }
}
