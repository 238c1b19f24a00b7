/*
 * Declares the empty model and view interfaces that link the detailed-statistics screen's
 * activity, presenter and model.
 */
package com.dd2007.app.zhengwubang.MVP.activity.BarDetailed;

import com.dd2007.app.zhengwubang.base.BaseView;

public class BarDetailedContract {
    public static interface Model {


    }

    public static interface View2 extends BaseView {


    }
}
