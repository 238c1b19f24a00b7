package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Property companies an account belongs to, each with the base address of its server.
 */
public class QueryPropertyUserBean extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One company the account belongs to, with the base address (url) of the server that serves
     * it.
     */
    public static class DataBean {
        private String url;
        private String companyName;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getName() {
            return name;
        }
    }
}
