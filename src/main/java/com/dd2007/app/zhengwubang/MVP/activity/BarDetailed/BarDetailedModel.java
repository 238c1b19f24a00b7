/*
 * Model for the detailed-statistics screen that only passes its tag to BaseModel.
 */
package com.dd2007.app.zhengwubang.MVP.activity.BarDetailed;

import com.dd2007.app.zhengwubang.base.BaseModel;

public class BarDetailedModel extends BaseModel implements  BarDetailedContract.Model {
    public BarDetailedModel(String tag) {
        super(tag);
    }
}
