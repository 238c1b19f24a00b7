package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.io.Serializable;

/**
 * Report items shown as charts; each DataBean is handed to a chart fragment in its arguments.
 */
public class MainReportDataBean extends JsonUtils {

    /**
     * Serializable because the item travels in fragment arguments, so any new field must be
     * serializable too.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
