/*
 * Issues the two pie-chart requests: the system space-use ratio with no parameters, and report
 * data for a given id. Both pass the response to the presenter's callback unchanged.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_pie;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;

public class PieChartModelImpl extends BaseModel implements PieChartContract.PieChartModel {

    public PieChartModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void loadPieData(BasePresenter<PieChartContract.PieChartView>.BaseCallback callback) {
        String url = ApiUrls.showSystemSpaceUseRatioUrl();
        buildParams().url(url).build().execute(callback);
    }

    @Override
    public void loadPieDataById(String id, BasePresenter<PieChartContract.PieChartView>.BaseCallback callback) {
        String url = ApiUrls.queryResourceReportDataUrl();
        // The same URL and "id" parameter that BarChartModel uses for its report data.
        buildParams().url(url).addParams("id",id).build().execute(callback);
    }
}
