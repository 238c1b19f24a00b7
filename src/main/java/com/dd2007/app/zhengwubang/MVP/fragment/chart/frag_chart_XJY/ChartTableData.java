/*
 * Table-shaped chart model with a header, a footer and a list of rows. Each row carries a name,
 * value, unit and colour as strings. BarChartModel fills the header, title and rows from a report
 * response. The footer has a getter but no setter in this class.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import com.dd2007.app.zhengwubang.base.BaseListItem;

import java.util.List;

public class ChartTableData extends ChartModel {

    private String header;  //标题

    private String footer;

    private List<ChartRow> rows;  //记录信息

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<ChartRow> getRows() {
        return rows;
    }

    public void setRows(List<ChartRow> rows) {
        this.rows = rows;
    }

    public static class ChartRow extends BaseListItem {
        private String name;  //名称
        private String value;  //数值
        /**
         * Stays null when the response item has no label.
         */
        private String unit; //单位
        /**
         * A hex string taken from the palette, for example "#4893ED", not a packed integer colour.
         */
        private String color;  //颜色


        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
