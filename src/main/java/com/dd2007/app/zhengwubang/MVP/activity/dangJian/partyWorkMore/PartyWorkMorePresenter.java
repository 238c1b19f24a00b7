/*
 * Links the party-affairs list screen to its model: it builds a PartyWorkMoreModelImpl with the
 * given tag and starts each list request through it.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore;

import com.dd2007.app.zhengwubang.base.BasePresenter;

public class PartyWorkMorePresenter extends BasePresenter<PartyWorkMoreContract.PartyWorkMoreView> {

    private PartyWorkMoreContract.PartyWorkMoreModel model;

    public PartyWorkMorePresenter(String modelTag, boolean showProgress) {
        super(showProgress);
        this.model = new PartyWorkMoreModelImpl(modelTag);
    }

    public void loadPartyWorkList(String sign, String isRecommend, String newTypeId, int pageIndex) {

        // A fresh callback is made for each request and bound to this presenter.
        model.loadPartyWorkList(sign, isRecommend, newTypeId, pageIndex, new PartyWorkMoreCallback(this));

    }
}
