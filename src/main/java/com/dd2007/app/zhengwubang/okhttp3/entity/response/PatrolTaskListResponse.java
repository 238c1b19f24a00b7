/*
 * Wraps a list of PatrolTaskBean items; getData returns the stored list itself rather than a copy,
 * and returns null until setData runs.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.PatrolTaskBean;

import java.util.List;

public class PatrolTaskListResponse extends JsonUtils {

    private List<PatrolTaskBean> data;

    public List<PatrolTaskBean> getData() {
        return data;
    }

    public void setData(List<PatrolTaskBean> data) {
        this.data = data;
    }
}
