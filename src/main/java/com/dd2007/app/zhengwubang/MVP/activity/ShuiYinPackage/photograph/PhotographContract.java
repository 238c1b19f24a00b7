/*
 * Declares the empty model and view interfaces used by the photo screen.
 */
package com.dd2007.app.zhengwubang.MVP.activity.ShuiYinPackage.photograph;

import com.dd2007.app.zhengwubang.base.BaseView;

public class PhotographContract {

    public interface PhotographModel {

    }

    public interface PhotographView extends BaseView {

    }
}
