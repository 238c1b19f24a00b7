/*
 * Groups the pie chart's view and model interfaces. The view receives either a name/value list or
 * a call to show the empty state. The model fetches either the home-page data or the data for one
 * id, and reports through a presenter callback.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_pie;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.BaseView;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PieBean;

import java.util.List;

public class PieChartContract {

    public interface PieChartView extends BaseView {
        void showPieData(List<PieBean.DataBean> list);
        void showEmpty();
    }

    public interface PieChartModel {
        void loadPieData(BasePresenter<PieChartView>.BaseCallback callback);   //饼图首页加载入口
        void loadPieDataById(String deviceSiteId, BasePresenter<PieChartView>.BaseCallback callback);  //具体id加载图标入口
    }
}
