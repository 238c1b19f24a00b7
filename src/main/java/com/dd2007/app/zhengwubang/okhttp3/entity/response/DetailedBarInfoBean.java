/*
 * Lists the bars of a horizontal chart. Each bar is fixed at construction and has no setters, so
 * changing one means building a new DataList.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import java.util.List;

/**
 * Rows of the horizontal detail bar chart: label, colour and value of each bar.
 */
public class DetailedBarInfoBean {

    private List<DataList> lists;

    public void setLists(List<DataList> lists) {
        this.lists = lists;
    }

    public static class DataList {
        private String title;
        /**
         * The colour here is an int, not a "#rrggbb" string as in the pie chart bean.
         */
        private int color;
        private float value;

        public DataList(String title, int color, float value) {
            this.title = title;
            this.color = color;
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public int getColor() {
            return color;
        }

        public float getValue() {
            return value;
        }
    }
}
