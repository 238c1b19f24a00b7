/*
 * Lists pie slices by name. Each slice value is stored as a String rather than a number, so
 * callers must convert it before they size a slice.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Pie chart data: name and numeric-text value per slice.
 */
public class PieBean extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
