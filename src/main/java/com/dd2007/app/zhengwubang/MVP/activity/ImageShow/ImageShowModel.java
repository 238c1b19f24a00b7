/*
 * Model for the image viewer that only passes its tag to BaseModel.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ImageShow;

import com.dd2007.app.zhengwubang.base.BaseModel;

public class ImageShowModel extends BaseModel implements  ImageShowContract.Model {
    public ImageShowModel(String tag) {
        super(tag);
    }
}
