/*
 * Connects StarRatingActivity to the HTTP data source. Each request method passes a callback that
 * parses the JSON reply into a bean and hands it to the view. A reply that fails to parse is
 * dropped, and one whose state flag is false shows its message instead. The view is read through
 * getView() when each reply arrives.
 */
package com.dd2007.app.zhengwubang.MVP.activity.starRating;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.StarRatingPeriodBean;

import java.util.List;

import okhttp3.Call;

public class StarRatingPresenter extends BasePresenter<StarRatingContract.StarRatingView> {
    private StarRatingContract.StarRatingDataSource dataSource;

    /**
     * ClassName becomes the data source's tag.
     */
    public StarRatingPresenter(String ClassName) {
        dataSource = new StarRatingHttpDataSource(ClassName);
    }

    public void requestPage(int pageIndex, String period, String grade) {
        dataSource.loadPage(pageIndex, period, grade, new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Delegates to handleResponse, which runs the base handling first and then this
                // screen's parsing.
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                StarRatingBean bean = StarRatingBean.parseToT(response, StarRatingBean.class);
                // Nothing is shown when the reply doesn't parse, so the list keeps its current
                // rows and pageIndex does not advance.
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    getView().showStarRatingBean(bean);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }

    public void requestPeriods() {
        dataSource.loadPeriods(new BasePresenter<StarRatingContract.StarRatingView>.BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                StarRatingPeriodBean bean = StarRatingPeriodBean.parseToT(response, StarRatingPeriodBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isState()) {
                    // Hands the view the period list as given, whether it is filled, empty or
                    // null; showAllPeriod turns both empty and null into null.
                    List<StarRatingPeriodBean.DataBean.AllPeriodBean> allPeriod = bean.getData().getAllPeriod();
                    getView().showAllPeriod(allPeriod);
                } else {
                    getView().showMsg(bean.getMsg());
                }
            }
        });


    }
}
