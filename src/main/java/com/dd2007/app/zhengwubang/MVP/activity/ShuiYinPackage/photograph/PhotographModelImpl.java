/*
 * Model for the photo screen; it adds nothing to BaseModel beyond passing the tag on.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import com.dd2007.app.zhengwubang.base.BaseModel;

public class PhotographModelImpl extends BaseModel implements PhotographContract.PhotographModel {

    public PhotographModelImpl(String tag) {
        super(tag);
    }

}
