/*
 * Presenter for the scanner's view. Its constructor builds a ScanHwModel from the class name and
 * keeps it.
 */
package com.dd2007.app.zhengwubang.MVP.activity.main_home.scanHw;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class ScanHwPresenter extends BasePresenter<ScanHwContract.View2> {
    private ScanHwContract.Model model;

    public ScanHwPresenter(String className) {
        model = new ScanHwModel(className);
    }

}
