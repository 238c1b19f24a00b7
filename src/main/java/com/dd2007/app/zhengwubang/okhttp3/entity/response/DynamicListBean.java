/*
 * Carries one page of notices, each with its id, type, cover image URL, title, department name and
 * push time, plus the server's page count in parms.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Paged list of notices / dynamics.
 */
public class DynamicListBean extends JsonUtils {

    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class ParmsBean {
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }

    /**
     * Rows have no setters; their values come only from parsing the reply.
     */
    public static class DataBean {
        private String id;
        /**
         * type is a String here, unlike the int row type of DangJianListBean items.
         */
        private String type;
        private String coverUrl;
        private String title;
        private String deptName;
        private String pushTime;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getPushTime() {
            return pushTime;
        }
    }
}
