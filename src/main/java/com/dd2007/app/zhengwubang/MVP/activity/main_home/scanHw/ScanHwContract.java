/*
 * Groups the scanner screen's empty view and model interfaces.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw;

import com.dd2007.app.zhengwubang.base.BaseView;

public class ScanHwContract {
    public interface View2 extends BaseView {
    }

    public interface Model {
    }
}
