/*
 * Fetches pie-chart data through the model and passes it to the view, keeping the last usable
 * response in PreferenceStore so it can be replayed when the network fails. loadRatio and
 * loadChartData follow the same path. A successful response is parsed into PieBean, cached as raw
 * JSON and shown only when it passes the state and data check; otherwise the view shows its empty
 * state. On a timeout, refused connection or unknown host, the cached JSON under the same key is
 * parsed and shown instead. Any other error shows the empty state.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_pie;

import android.text.TextUtils;

import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.PieBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

/**
 * 描述  图表控制类
 * <p>
 */
public class ChartPiePresenter extends BasePresenter<PieChartContract.PieChartView> {

    private PieChartContract.PieChartModel model;

    /**
     * The tag given here goes to both the base presenter and the model, and progress display is
     * switched off for these loads.
     */
    public ChartPiePresenter(String tag) {
        super(false, tag);
        setShowProgress(false);
        model = new PieChartModelImpl(tag);
    }

    /**
     * 加载饼图数据
     */
    public void loadRatio() {
        model.loadPieData(new BaseCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // 网络不可用时使用本地缓存数据
                if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
                    // Only network-level failures fall back to the cache. The key matches the one
                    // written in handleResponse, so the cache holds only a response that passed
                    // the state and non-empty check.
                    String value = PreferenceStore.getValue("SystemSpaceUseRatio");
                    if (!TextUtils.isEmpty(value)) {
                        PieBean pieBean = JsonUtils.parseToT(value, PieBean.class);
                        getView().showPieData(pieBean.getData());
                    } else {
                        getView().showEmpty();
                    }
                } else {
                    getView().showEmpty();
                }
            }

            @Override
            public void handleResponse(String json, int id) {
                super.handleResponse(json, id);
                PieBean pieBean = JsonUtils.parseToT(json, PieBean.class);
                if (pieBean != null) {
                    // A response counts as usable only when the state is true and the data is
                    // non-null and non-empty. An empty list is treated like a failure: it shows
                    // the empty view and leaves the previous cache entry in place.
                    if (pieBean.isState() && pieBean.getData() != null && !pieBean.getData().isEmpty()) {
                        // The raw JSON is stored rather than the parsed bean, so onError re-parses
                        // it with the same PieBean mapping.
                        PreferenceStore.putValue("SystemSpaceUseRatio", json);
                        getView().showPieData(pieBean.getData());
                    } else {
                        getView().showEmpty();
                    }
                } else {
                    getView().showEmpty();
                }
            }
        });
    }



    /**
     * 加载饼状图数据
     */
    public void loadChartData(final String type) {
        model.loadPieDataById(type, new BaseCallback() {
            @Override
            public void onResponse(String body, int id) {
                handleResponse(body, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // 网络不可用时使用本地缓存数据
                if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
                    // Each type has its own cache key. For example, type "2" reads and writes
                    // "ChartDataByType2", so chart types never overwrite each other's cached data.
                    String value = PreferenceStore.getValue("ChartDataByType" + type);
                    if (!TextUtils.isEmpty(value)) {
                        PieBean pieBean = JsonUtils.parseToT(value, PieBean.class);
                        getView().showPieData(pieBean.getData());
                    } else {
                        getView().showEmpty();
                    }
                } else {
                    getView().showEmpty();

                }
            }

            @Override
            public void handleResponse(String body, int id) {
                super.handleResponse(body, id);
                PieBean pieBean = JsonUtils.parseToT(body, PieBean.class);
                if (pieBean != null) {
                    if (pieBean.isState() && pieBean.getData() != null && !pieBean.getData().isEmpty()) {
                        PreferenceStore.putValue("ChartDataByType" + type, body);
                        getView().showPieData(pieBean.getData());
                    } else {
                        getView().showEmpty();
                    }
                } else {
                    getView().showEmpty();
                }
            }
        });
    }
}
