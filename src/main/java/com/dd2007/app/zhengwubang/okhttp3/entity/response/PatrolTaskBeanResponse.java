/*
 * Wraps one PatrolTaskBean as data, where PatrolTaskListResponse holds a list of them, and getData
 * returns null until it is set.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.PatrolTaskBean;

public class PatrolTaskBeanResponse extends JsonUtils {
    private PatrolTaskBean data;

    public PatrolTaskBean getData() {
        return data;
    }

    public void setData(PatrolTaskBean data) {
        this.data = data;
    }
}
