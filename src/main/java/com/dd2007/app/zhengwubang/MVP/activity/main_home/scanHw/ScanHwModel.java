/*
 * Model for the scanner screen; it only passes the class name to BaseModel.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw;

import com.dd2007.app.zhengwubang.base.BaseModel;

public class ScanHwModel extends BaseModel implements ScanHwContract.Model {
    public ScanHwModel(String className) {
        super(className);
    }
}
