/*
 * Lists the work tab as named groups. Each group holds child modules with a name, a module URL, an
 * icon URL, a search title and URL, and an unread count.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Work tab modules, grouped: each group has a name and its child modules.
 */
public class MainWorkResponse extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ChildModuleBean> childModule;

        public String getName() {
            return name;
        }

        public List<ChildModuleBean> getChildModule() {
            return childModule;
        }

        /**
         * Child modules have no setters; all their values come from the parsed reply.
         */
        public static class ChildModuleBean {
            private String moduleName;
            private String moduleUrl;
            private String pictureUrl;
            private String searchTitle;
            private String searchUrl;
            /**
             * msgNum is an int, unlike the String num of MessageNumResponse, so it can be compared
             * without parsing; left unset, it reads 0.
             */
            private int msgNum;

            public String getModuleName() {
                return moduleName;
            }

            public String getModuleUrl() {
                return moduleUrl;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getSearchTitle() {
                return searchTitle;
            }

            public String getSearchUrl() {
                return searchUrl;
            }

            public int getMsgNum() {
                return msgNum;
            }
        }
    }
}
