/*
 * Holds the unread count and the latest send time. num arrives as a String, so a caller must parse
 * it, for example "3" to 3, before doing arithmetic.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * Unread message count and the time of the latest message.
 */
public class MessageNumResponse extends JsonUtils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String num;
        private String sendTime;

        public String getNum() {
            return num;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
