/*
 * Holds the signature screen's view and model interfaces, which add nothing to their bases.
 */
package com.dd2007.app.zhengwubang.MVP.activity.mine.signature;

import com.dd2007.app.zhengwubang.base.BaseView;

public class TouchNatureContract {

    public interface TouchNatureView extends BaseView {


    }
    public interface TouchNatureModel  {
    }

}
