/*
 * Wraps one reply whose data object holds a single person's name, duty and mobile number, all kept
 * as text and only read through the getters.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * Details of one person in the address book.
 */
public class PhoneDetailBean extends JsonUtils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String duty;
        private String mobileNo;

        public String getUserName() {
            return userName;
        }

        public String getDuty() {
            return duty;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }
}
