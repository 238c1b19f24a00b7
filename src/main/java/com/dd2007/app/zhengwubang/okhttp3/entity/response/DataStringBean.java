package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * Reply whose data is a single string (a file path or attachment ids).
 */
public class DataStringBean extends JsonUtils {

    /**
     * A plain string; any list of ids inside it is not split here.
     */
    private String data;

    public String getData() {
        return data;
    }
}
