/*
 * A list item holding named groups of ChartItem values. The groups list has a setter but no getter
 * here. Each group exposes its name and its items through both getters and setters.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import com.dd2007.app.zhengwubang.base.BaseListItem;

import java.util.List;

public class ChartGroups extends BaseListItem {
    private List<ChartGroup> groups;
    public void setGroups(List<ChartGroup> groups){
        this.groups = groups;
    }

    public static class ChartGroup{
        private String name;
        private List<ChartItem> items;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChartItem> getItems() {
            return items;
        }

        public void setItems(List<ChartItem> items) {
            this.items = items;
        }
    }

}
