/*
 * Requests report data for a parent id and turns the JSON response into a ChartTableData of rows
 * for a single bar chart. loadChart sends the request with the id as a parameter and hands the raw
 * response to the presenter's callback. createChartData then parses that response, using "admin"
 * as the id when no current item is given. Row colours come from the shared hex palette, which is
 * reused from the start once it runs out.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import android.text.TextUtils;

import com.dd2007.app.zhengwubang.base.BaseModel;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MPChartResponseBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MainReportDataBean;

import java.util.ArrayList;
import java.util.List;

public class BarChartModel extends BaseModel implements ChartContract.Model {

    /**
     * Palette of 11 hex colour strings assigned to rows in order; it is public, static and
     * non-final, so a change here affects every chart built afterwards.
     */
    public static String[] colors = {"#4893ED", "#25BA11","#F65E5E","#FBCF00","#B300BE","#e4007f","#8c97cb","#b28850","#a40000","#7ecef4","#80c269"};

    public BarChartModel(String tag) {
        super(tag);
    }

    @Override
    public void loadChart(String parentId, BasePresenter<ChartContract.View2>.BaseCallback callback) {
        String url = ApiUrls.queryResourceReportDataUrl();
        buildParams().url(url).addParams("id", parentId).build().execute(callback);
    }
    @Override
    public ChartModel createChartData(String response, MainReportDataBean.DataBean currentBean) {
        // A null bean stands for the home view; "admin" then only reaches getChartType, which
        // ignores it.
        String parentId = (currentBean == null ? "admin" : currentBean.getId());
        return parseChart(response, getChartType(parentId), parentId);
    }

    private ChartModel parseChart(String response, String chartType, String parentId) {
        MPChartResponseBean responseBean = JsonUtils.parseToT(response, MPChartResponseBean.class);
        // Returns null for unparsable JSON, a missing data list or an empty one, so callers
        // receive a null chart in these cases.
        if(responseBean == null || responseBean.getData() == null || responseBean.getData().isEmpty()) {
            return null;
        }
        // Only the first item's value is checked: if it is empty, the whole chart is treated as
        // absent even when later items carry values.
        if(TextUtils.isEmpty(responseBean.getData().get(0).getValue())) {
            return null;
        }
        ChartTableData table = new ChartTableData();
        // The same chart type string serves as both header and title.
        table.setHeader(chartType);
        table.setTitle(chartType);
        List<ChartTableData.ChartRow> tableData = new ArrayList<>();
        int size = responseBean.getData().size();
        int index = 0;
        for (int i = 0; i < size; i++) {
            ChartTableData.ChartRow chartRow = new ChartTableData.ChartRow();
            chartRow.setName(responseBean.getData().get(i).getName());
            chartRow.setValue(responseBean.getData().get(i).getValue());
            // The unit is set only when the label is non-empty; otherwise the row's unit stays
            // null.
            if(!TextUtils.isEmpty(responseBean.getData().get(i).getLable())) {
                chartRow.setUnit(responseBean.getData().get(i).getLable());
            }
            //颜色不够时从头循环使用
            if (index >= colors.length) {
                chartRow.setColor(colors[0]);
                index = 1;
            } else {
                chartRow.setColor(colors[index]);
                index++;
            }
            tableData.add(chartRow);
        }
        table.setRows(tableData);
        return table;
    }

    /**
     * The id is ignored; every caller gets the same type string.
     */
    private String getChartType(String parentId) {
        // 所有都用同一种柱状图
        return "chart_bar_sigle";
    }
}
