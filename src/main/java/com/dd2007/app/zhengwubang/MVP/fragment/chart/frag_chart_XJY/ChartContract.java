package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainReportDataBean;

public class ChartContract {

    /**
     * Model side: loads a chart by id and builds its model from a response and a report bean.
     */
    public interface Model {
        void loadChart(String parentId, BasePresenter<View2>.BaseCallback callback);
        ChartModel createChartData(String response, MainReportDataBean.DataBean dataBean);
    }

    public interface View2 extends BaseView {
        void showEmpty();
        /**
         * A null model makes the fragment show the empty state.
         */
        void showChart(ChartModel items);
    }
}
