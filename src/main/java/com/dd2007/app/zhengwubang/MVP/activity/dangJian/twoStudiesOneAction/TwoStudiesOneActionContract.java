/*
 * Declares the view and model roles for the two-studies screen: the model sends the request, and
 * its callback delivers the parsed list to getTwoStudy.
 */
package com.dd2007.app.zhengwubang.MVP.activity.dangJian.twoStudiesOneAction;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.DangJianListBean;

public class TwoStudiesOneActionContract {
    public interface TwoStudiesOneActionView extends BaseView {

        void getTwoStudy(DangJianListBean bean);
    }

    public interface TwoStudiesOneActionModel {

        void loadTwoStudies(String userId, String sign, BasePresenter.BaseCallback callback);
    }
}
