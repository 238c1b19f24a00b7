package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Report data for one chart: a list of name / value / unit label rows.
 */
public class MPChartResponseBean extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * value arrives as text, so drawing it needs a number parse, which fails on non-numeric
         * text.
         */
        private String value;
        private String lable;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getLable() {
            return lable;
        }
    }
}
