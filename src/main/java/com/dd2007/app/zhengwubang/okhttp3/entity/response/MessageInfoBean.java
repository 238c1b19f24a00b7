/*
 * Wraps one message's detail in data, a single object rather than a list, so it carries no paging
 * fields.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * One message: sender, time, text and the sender's picture path.
 */
public class MessageInfoBean extends JsonUtils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String senderName;
        private String sendTime;
        private String content;
        /**
         * filePath is a path string, not a loaded image; displaying it is left to whoever reads
         * the bean.
         */
        private String filePath;

        public String getSenderName() {
            return senderName;
        }

        public String getSendTime() {
            return sendTime;
        }

        public String getContent() {
            return content;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
