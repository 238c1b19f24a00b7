package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

import java.util.List;

/**
 * Reply whose data is a list of strings (the ids of uploaded files).
 */
public class DataListResponseBean extends JsonUtils {

    /**
     * One entry for each uploaded file.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
