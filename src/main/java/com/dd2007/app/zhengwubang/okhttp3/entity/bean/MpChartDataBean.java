/*
 * Describes chart data for MPAndroidChart views as a map from a String key to a list of series
 * entries. Each entry extends DataEntry, which carries optional legend settings. LineEntry holds a
 * list of LineData points, BarEntry holds a list of BarData values, and BarType names the bar
 * layouts as strings. All classes are plain holders: nothing here draws, checks or converts data,
 * and unset object fields stay null.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

import com.dd2007.app.zhengwubang.base.BaseListItem;
import com.github.mikephil.charting.components.Legend;

import java.util.List;
import java.util.Map;

public class MpChartDataBean extends BaseListItem {

    /**
     * MPChart数据集合
     */
    private Map<String, List<? extends DataEntry>> mapDataSet;

    public Map<String, List<? extends DataEntry>> getMapDataSet() {
        return mapDataSet;
    }

    public void setMapDataSet(Map<String, List<? extends DataEntry>> mapDataSet) {
        this.mapDataSet = mapDataSet;
    }

    public static class DataEntry extends BaseListItem {
        /**
         * Null until setChartLegendParms is called; no default legend settings are created here.
         */
        private ChartLegendParms         mChartLegendParms;

        public ChartLegendParms getChartLegendParms() {
            return mChartLegendParms;
        }

        public void setChartLegendParms(ChartLegendParms chartLegendParms) {
            this.mChartLegendParms = chartLegendParms;
        }

        public static class ChartLegendParms {
            /**
             * These initial values are overwritten at once, because the only constructor assigns
             * both fields after the initializers run. A null legendShape passed in is stored as
             * null.
             */
            private boolean isShowLegend = false;
            private Legend.LegendForm  legendShape = Legend.LegendForm.DEFAULT;

            public ChartLegendParms(boolean isShowLegend, Legend.LegendForm legendShape) {
                this.isShowLegend = isShowLegend;
                this.legendShape = legendShape;
            }

            public boolean isShowLegend() {
                return isShowLegend;
            }

            public void setShowLegend(boolean showLegend) {
                isShowLegend = showLegend;
            }

            public Legend.LegendForm getLegendShape() {
                return legendShape;
            }

            public void setLegendShape(Legend.LegendForm legendShape) {
                this.legendShape = legendShape;
            }

        }
    }

    public static class LineEntry extends DataEntry {
        private String          rootName;
        private String          lable;
        private String          type;
        private int             color;
        /**
         * Starts false and is exposed through isDataCircleHole and setDataCircleHole rather than a
         * get/set pair.
         */
        private boolean isDataCircleHole = false;
        private List<LineData> mDataList;

        public String getRootName() {
            return rootName;
        }

        public void setRootName(String rootName) {
            this.rootName = rootName;
        }

        public boolean isDataCircleHole() {
            return isDataCircleHole;
        }

        public void setDataCircleHole(boolean dataCircleHole) {
            isDataCircleHole = dataCircleHole;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public List<LineData> getDataList() {
            return mDataList;
        }

        public void setDataList(List<LineData> dataList) {
            mDataList = dataList;
        }
    }

    public static class LineData extends BaseListItem {
        private float x;
        private float y;
        /**
         * LineData, BarEntry and BarData each keep their own barColor, separate from the color
         * field of LineEntry.
         */
        private int   barColor;
        private String entryX;
        private String entryY;

        /**
         * Leaves x and y at 0 and all Strings null; the two-float constructor sets only the
         * coordinates.
         */
        public LineData() {

        }

        public LineData(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public int getBarColor() {
            return barColor;
        }

        public void setBarColor(int barColor) {
            this.barColor = barColor;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public String getEntryX() {
            return entryX;
        }

        public void setEntryX(String entryX) {
            this.entryX = entryX;
        }

        public String getEntryY() {
            return entryY;
        }

        public void setEntryY(String entryY) {
            this.entryY = entryY;
        }
    }

    public static class BarEntry extends DataEntry {
        private String modeId;
        /**
         * A single float position for the whole entry, separate from the x of each BarData in
         * mBarDataList.
         */
        private float    x;
        private String lable;
        /**
         * Takes the value of BarType.SIGLE_COLOR when the entry is built, so a new BarEntry
         * reports single_color_bar until setBarType is called.
         */
        private String barType     = BarType.SIGLE_COLOR;
        private int    barColor;
        private List<BarData> mBarDataList;
        private String xName;

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getxName() {
            return xName;
        }

        public void setxName(String xName) {
            this.xName = xName;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getBarType() {
            return barType;
        }

        public void setBarType(String barType) {
            this.barType = barType;
        }

        public int getBarColor() {
            return barColor;
        }

        public void setBarColor(int color) {
            this.barColor = color;
        }

        public List<BarData> getBarDataList() {
            return mBarDataList;
        }

        public void setBarDataList(List<BarData> barDataList) {
            mBarDataList = barDataList;
        }

    }

    /**
     * These are plain String values, not an enum, and barType is a String, so setBarType accepts
     * any text, not just these three.
     */
    public static class BarType {
        public static String MORE_COLOR   = "more_color_bar";
        public static String BAR_GROUP    = "group_bar";
        public static String SIGLE_COLOR  = "single_color_bar";

    }

    public static class BarData extends BaseListItem {
        private String xName;
        private String yName;
        private float x;
        private float y;
        private int   barColor;

        /**
         * Overloads are chosen by argument type. new BarData(5, 1f, 2f) picks this one, while new
         * BarData(1, 2) with two ints widens to the (float, float) constructor and leaves barColor
         * 0.
         */
        public BarData(int barColor, float x, float y) {
            this.barColor = barColor;
            this.x = x;
            this.y = y;
        }
        public BarData() {
        }

        public BarData(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public String getyName() {
            return yName;
        }

        public void setyName(String yName) {
            this.yName = yName;
        }

        public String getxName() {
            return xName;
        }

        public void setxName(String xName) {
            this.xName = xName;
        }

        public int getBarColor() {
            return barColor;
        }

        public void setBarColor(int barColor) {
            this.barColor = barColor;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
