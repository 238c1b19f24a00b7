/*
 * Models a response whose data is a list of module entries, each a plain holder of names, URL
 * strings, search text and three integer fields, whose setters store values without checks and
 * whose getters return them as stored.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

public class GetModuleResponse extends JsonUtils {

    /**
     * Null until setData is called, after which the getter returns this same list reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One module entry: its String fields stay null, and type, stateMobile and sort stay 0 until
     * set, so a 0 cannot be told apart from a value that was never set.
     */
    public static class DataBean {

        private String moduleName;
        private String moduleUrl;
        private String pictureUrl;
        private String searchTitle;
        private String searchUrl;
        private int type;
        private int stateMobile;
        private int sort;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getSearchUrl() {
            return searchUrl;
        }

        public void setSearchUrl(String searchUrl) {
            this.searchUrl = searchUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getModuleUrl() {
            return moduleUrl;
        }

        public void setModuleUrl(String moduleUrl) {
            this.moduleUrl = moduleUrl;
        }

        public int getStateMobile() {
            return stateMobile;
        }

        public void setStateMobile(int stateMobile) {
            this.stateMobile = stateMobile;
        }

        /**
         * sort is only stored here, and nothing in this class orders the entries in data by it.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSearchTitle() {
            return searchTitle;
        }

        public void setSearchTitle(String searchTitle) {
            this.searchTitle = searchTitle;
        }
    }
}
