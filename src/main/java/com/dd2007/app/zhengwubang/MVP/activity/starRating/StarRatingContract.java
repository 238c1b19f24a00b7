/*
 * Defines this screen's two contracts. One is the view callbacks the presenter calls with parsed
 * results. The other is the data source calls, which send requests and pass the raw responses to a
 * presenter callback.
 */
package com.dd2007.app.zhengwubang.MVP.activity.starRating;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingPeriodBean;

import java.util.List;

public class StarRatingContract {
    public interface StarRatingView extends BaseView {
        public void showStarRatingBean(StarRatingBean starRatingBean);

        void showAllPeriod(List<StarRatingPeriodBean.DataBean.AllPeriodBean> periods);

    }

    public interface StarRatingDataSource {
        public void loadPage(int pageIndex, String period, String grade, BasePresenter<StarRatingView>.BaseCallback callback);

        public void loadPeriods(BasePresenter<StarRatingView>.BaseCallback callback);
    }
}
