/*
 * Builds a TwoStudiesOneActionModelImpl with the given tag and starts two-studies list requests
 * through it.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class TwoStudiesOneActionPresenter extends BasePresenter<TwoStudiesOneActionContract.TwoStudiesOneActionView> {

    private TwoStudiesOneActionContract.TwoStudiesOneActionModel model;

    public TwoStudiesOneActionPresenter(String modelTag, boolean showProgress) {
        super(showProgress);
        this.model = new TwoStudiesOneActionModelImpl(modelTag);
    }

    public void loadTwoStudies(String userId, String sign) {
        // Each request gets its own callback bound to this presenter, which reaches the view
        // through getView.
        model.loadTwoStudies(userId, sign, new TwoStudiesOneActionCallback(this));
    }

}
