/*
 * Base list item for chart data. Holds the title that FragChartLine uses to choose a chart view,
 * and a grouped-bar response that it reads for bar markers.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import com.dd2007.app.zhengwubang.base.BaseListItem;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.MoreGroupBarResponseBean;

public abstract class ChartModel extends BaseListItem {

    public String title;
    public MoreGroupBarResponseBean groupBean;

    public MoreGroupBarResponseBean getGroupBean() {
        return groupBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
