/*
 * Model for the signature screen that only passes the class name to BaseModel.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.signature;

import com.dd2007.app.zhengwubang.base.BaseModel;

public class TouchNatureModelImpl extends BaseModel implements TouchNatureContract.TouchNatureModel {


    public TouchNatureModelImpl(String className) {
        super(className);
    }
}
