/*
 * Declares the empty model and view interfaces for the image viewer screen.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ImageShow;

import com.dd2007.app.zhengwubang.base.BaseView;

public class ImageShowContract {
    public static interface Model {


    }

    public static interface View2 extends BaseView {


    }
}
