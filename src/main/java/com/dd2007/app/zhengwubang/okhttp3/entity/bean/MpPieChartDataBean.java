/*
 * Describes one pie chart that the app fills itself through setters, unlike the reply beans. It
 * holds the hole flag and the slices, each with a weight, a label and a colour string, which are
 * read back through getters.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

import com.dd2007.app.zhengwubang.base.BaseListItem;

import java.util.List;

/**
 * Data for one pie chart: title, whether a hole is drawn, and the slices.
 */
public class MpPieChartDataBean extends BaseListItem {

    private String title;
    /**
     * Defaults to false, so a chart gets no hole unless this is set.
     */
    private boolean drawHoleEnabled;
    /**
     * Null until setDataEntries is called.
     */
    private List<DataEntry> dataEntries;

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean drawHoleEnabled) {
        this.drawHoleEnabled = drawHoleEnabled;
    }

    public List<DataEntry> getDataEntries() {
        return dataEntries;
    }

    public void setDataEntries(List<DataEntry> dataEntries) {
        this.dataEntries = dataEntries;
    }

    /**
     * One slice: its weight, the original value text, its label and its colour ("#rrggbb").
     */
    public static class DataEntry extends BaseListItem {
        /**
         * value and valueStr are set separately and nothing keeps them in step, so whoever builds
         * a slice must set both.
         */
        private float value;
        private String valueStr;
        private String lable;
        private String color;

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
