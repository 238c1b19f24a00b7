package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Message type names; select is a local flag toggled in the type grid.
 */
public class MessageTypeResponse extends JsonUtils {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One type name; the grid reads and flips select on these same objects.
     */
    public static class DataBean {
        private String name;
        /**
         * Starts false unless the reply sets it; after that only setSelect changes it.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
