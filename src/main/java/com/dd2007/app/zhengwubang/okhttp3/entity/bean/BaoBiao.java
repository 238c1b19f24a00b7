/*
 * Holds one report chart: a single x-axis title and a list of yData entries, each pairing a series
 * title with its bar value. It has plain getters and setters only, and yDatas is null until set.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

import java.util.List;

/**
 * 报表的bean
 */
public class BaoBiao {

    /**
     * 报表的x轴数据
     * */
    private String xTitle;
    /**y轴数据
     * */
    private List<yData> yDatas;

    public String getxTitle() {
        return xTitle;
    }

    public void setxTitle(String xTitle) {
        this.xTitle = xTitle;
    }

    public List<yData> getyDatas() {
        return yDatas;
    }

    public void setyDatas(List<yData> yDatas) {
        this.yDatas = yDatas;
    }

    /**
     * Keeps the bar value as a String, so plotting it as a number needs a conversion by whoever
     * reads it.
     */
    public static class yData {
        /**
         * 报表y轴数据的标题
         */
        private String yTitle;
        /**
         * y轴对应的Bar图形的数值
         */
        private String data;

        public String getyTitle() {
            return yTitle;
        }

        public void setyTitle(String yTitle) {
            this.yTitle = yTitle;
        }
        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
