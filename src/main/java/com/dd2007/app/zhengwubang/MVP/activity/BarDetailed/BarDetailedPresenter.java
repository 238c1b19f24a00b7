/*
 * Presenter for the detailed-statistics screen, typed to the contract's View2, which builds its
 * model from the tag it receives.
 */
package com.dd2007.app.zhengwubang.MVP.activity.BarDetailed;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class BarDetailedPresenter extends BasePresenter<BarDetailedContract.View2> {
    private BarDetailedContract.Model model;
    public BarDetailedPresenter(String tag) {
        model = new BarDetailedModel(tag);
    }
}
