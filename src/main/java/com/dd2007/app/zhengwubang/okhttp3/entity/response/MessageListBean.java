/*
 * Carries one page of event notices and the server's page count in parms. Each row has its own id,
 * a url, a title, a serial number and the event's name, grid, type and scale, all as strings.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Paged list of the user's messages (event notices).
 */
public class MessageListBean extends JsonUtils {

    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class ParmsBean {
        /**
         * pageCount is an int and, as in the other paged beans here, sits in parms beside data
         * rather than inside it.
         */
        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }

    public static class DataBean {
        private String id;
        private String url;
        private String title;
        private String serialNumber;
        private String eventName;
        private String gridName;
        private String eventType;
        private String eventScale;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getEventName() {
            return eventName;
        }

        public String getGridName() {
            return gridName;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventScale() {
            return eventScale;
        }
    }
}
