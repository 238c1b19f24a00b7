/*
 * Loads a bar chart for one report item through BarChartModel and passes the result to the view.
 * Each successful response is cached under "ChartDataByType" plus the item's id. On a timeout,
 * refused connection or unknown host, the cached JSON is parsed and shown if present. Any other
 * error, or an empty cache, shows the empty state. A null result from createChartData is passed to
 * showChart as it is.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import android.text.TextUtils;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainReportDataBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

public class BarChartPresenter extends BasePresenter<ChartContract.View2> {

    /**
     * Records the last requested bean; the callback below uses the captured parameter, not this
     * field.
     */
    private MainReportDataBean.DataBean currentBean;
    ChartContract.Model chartModel;

    public BarChartPresenter(String tag) {
        super(false, tag);
        chartModel = new BarChartModel(tag);
        setShowProgress(false);
    }

    /**
     * bean must be non-null, since its id is read at once to build the request.
     */
    public void loadChart(final MainReportDataBean.DataBean bean) {
        currentBean = bean;

        chartModel.loadChart(bean.getId(), new BasePresenter<ChartContract.View2>.BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                //网络异常时使用缓存的数据
                if(e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
                    String json = PreferenceStore.getValue("ChartDataByType" + bean.getId());
                    if(!TextUtils.isEmpty(json)) {
                        ChartModel chartData = chartModel.createChartData(json, bean);
                        getView().showChart(chartData);
                    } else {
                        getView().showEmpty();
                    }
                } else {
                    getView().showEmpty();
                }
            }

            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                ChartModel chartData = chartModel.createChartData(response, bean);
                // The raw response is cached even when it parsed to null, so a later offline load
                // replays that same result.
                PreferenceStore.putValue("ChartDataByType" + bean.getId(), response);
                getView().showChart(chartData);
            }
        });
    }
}
