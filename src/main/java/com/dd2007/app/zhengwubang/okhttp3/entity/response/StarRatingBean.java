/*
 * Carries one page of merchant ratings, together with per-grade counts and paging counters from
 * the same reply. Each data row gives a merchant's name, score, picture path and grade. Each
 * extend entry pairs a grade with its count, and parms gives the page index and page count. Scores
 * and counts arrive as text, not numbers.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Paged star ratings of merchants, plus the count per grade (extend) for the pie chart.
 */
public class StarRatingBean extends JsonUtils {

    private List<DataBean> data;
    private List<ExtendBean> extend;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public List<ExtendBean> getExtend() {
        return extend;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {
        private String merchantName;
        private String score;
        private String filePath;
        private String grade;

        public String getMerchantName() {
            return merchantName;
        }

        public String getScore() {
            return score;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getGrade() {
            return grade;
        }
    }

    public static class ExtendBean {
        private String grade;
        /**
         * Count for the grade, as text. Convert it before summing counts or sizing slices.
         */
        private String num;

        public String getGrade() {
            return grade;
        }

        public String getNum() {
            return num;
        }
    }

    public static class ParmsBean {
        /**
         * Total number of pages; together with pageIndex it places the current page within the
         * total.
         */
        private int pageCount;
        private int pageIndex;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
