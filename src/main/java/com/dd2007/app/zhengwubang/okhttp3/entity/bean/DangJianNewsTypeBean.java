/*
 * Carries the server's list of news categories on top of the shared state and message fields; each
 * entry pairs an id with a display name.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Party news categories (one tab each).
 */
public class DangJianNewsTypeBean extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
