/*
 * Declares the two sides of the paged list screen. The model fetches one page by user id, sign and
 * page index through a callback. The view receives the parsed DangJianListBean for that page.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction.twoStudiesOneActionListData;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

public class TwoStudiesContract {

    public interface TwoStudiesView extends BaseView {
        void getTwoStudy(DangJianListBean bean);
    }

    public interface TwoStudiesModel {
        void fetchTwoStudies(String userId, String sign, int pageIndex, BasePresenter.BaseCallback callback);
    }
}
