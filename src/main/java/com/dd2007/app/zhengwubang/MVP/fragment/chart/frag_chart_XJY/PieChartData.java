/*
 * Pie-chart model holding a dataset of names, labels, integer colours and groups. Each group lists
 * items, and each item carries a label, so the nesting runs dataset, group, item. All fields are
 * private and exposed through getters only. The pie fragment alongside builds its chart from
 * PieBean and MpPieChartDataBean instead.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import com.dd2007.app.zhengwubang.base.BaseListItem;

import java.util.List;

public class PieChartData extends ChartModel{

    private PieDataset data;  //饼状图数据

    public PieDataset getData() {
        return data;
    }

    public static class PieDataset extends BaseListItem {
        private List<String> names;
        private List<String> labels;
        /**
         * Colours are integers here, unlike the hex strings used by ChartTableData rows.
         */
        private List<Integer> colors;  //颜色
        private List<PieGroup> groups;


        public static class PieGroup extends BaseListItem {
            private List<PieItem> items;

            public List<PieItem> getItems() {
                return items;
            }

            public static class PieItem extends BaseListItem {
                private String label;

                public String getLabel() {
                    return label;
                }
            }

        }

        public List<String> getNames() {
            return names;
        }

        public List<Integer> getColors() {
            return colors;
        }

        public List<String> getLabels() {
            return labels;
        }

        public List<PieGroup> getGroups() {
            return groups;
        }

    }

}
