/*
 * Wraps a reply whose data object holds the list of all rating periods, each a single text.
 * Because of the extra nesting, callers read getData().getAllPeriod() and then getPeriod() on each
 * entry.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Choices for the star rating filter: all rating periods.
 */
public class StarRatingPeriodBean extends JsonUtils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AllPeriodBean> allPeriod;

        public List<AllPeriodBean> getAllPeriod() {
            return allPeriod;
        }

        public static class AllPeriodBean {
            private String period;

            public String getPeriod() {
                return period;
            }
        }
    }
}
