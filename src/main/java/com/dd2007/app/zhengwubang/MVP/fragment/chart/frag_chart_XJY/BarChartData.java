/*
 * Holds bar-chart input: a dataset of series names, integer colours and a list of series. Each
 * series carries a name, an array of float values and a unit. Every field here is read through
 * getters only; no method in this class sets them.
 */
package com.dd2007.app.zhengwubang.MVP.fragment.chart.frag_chart_XJY;

import com.dd2007.app.zhengwubang.base.BaseListItem;

import java.util.List;

public class BarChartData extends ChartModel{

    private BarDataset dataset;

    public BarDataset getDataset() {
        return dataset;
    }

    public static class BarDataset extends BaseListItem {
        private List<String> series;
        private List<Integer> colors;
        /**
         * Despite its name this list holds BarSeries objects, not label strings, and unlike its
         * sibling fields it is package-visible rather than private.
         */
        List<BarSeries> labels;

        public List<String> getSeries() {
            return series;
        }

        public List<Integer> getColors() {
            return colors;
        }

        public List<BarSeries> getLabels() {
            return labels;
        }
    }

    public static class BarSeries {
        private String name;
        private float[] values;
        private String unit;  //单位

        public String getName() {
            return name;
        }

        public float[] getValues() {
            return values;
        }

        public String getUnit() {
            return unit;
        }
    }

}
