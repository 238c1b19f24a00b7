/*
 * Declares what PartyWorkMoreActivity must show and how its list is fetched: the presenter calls
 * the model, and the callback reports back to the view.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.partyWorkMore;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

public class PartyWorkMoreContract {

    public interface PartyWorkMoreView extends BaseView {

        void setDataList(DangJianListBean bean);

        void onRefreshError();
    }

    public interface PartyWorkMoreModel {

        /**
         * pageIndex starts at 1 in the activity; the reply goes to callback.
         */
        void loadPartyWorkList(String sign, String isRecommend, String newTypeId, int pageIndex, BasePresenter.BaseCallback callback);
    }
}
