/*
 * A list item with a title, a value and an optional unit, all strings. The fields are set only
 * through the constructors and read through getters.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import com.dd2007.app.zhengwubang.base.BaseListItem;

public class ChartItem extends BaseListItem {
    private String title;
    private String value;
    private String unit;

    public String getUnit() {
        return unit;
    }

    /**
     * Leaves title, value and unit all null.
     */
    public ChartItem() { }

    public ChartItem(String title, String value, String unit) {
        this.title = title;
        this.value = value;
        this.unit = unit;
    }

    /**
     * The unit stays null with this constructor.
     */
    public ChartItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
