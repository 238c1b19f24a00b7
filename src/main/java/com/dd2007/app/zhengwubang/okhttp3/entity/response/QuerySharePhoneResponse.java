package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * Whether the user shares the phone number in the address book (1 = shared).
 */
public class QuerySharePhoneResponse extends JsonUtils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 means shared; test for 1, not for nonzero.
         */
        private int isSharedPhone;

        public int getIsSharedPhone() {
            return isSharedPhone;
        }
    }
}
