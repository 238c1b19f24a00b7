/*
 * Wraps a nested list in which each outer entry is itself a list of WorkBean items, so
 * data.get(0).get(0) reaches the first item of the first group.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.bean.WorkBean;

import java.util.List;

public class MainWorkAllBean extends JsonUtils {

    private List<List<WorkBean>> data;

    public List<List<WorkBean>> getData() {
        return data;
    }

    public void setData(List<List<WorkBean>> data) {
        this.data = data;
    }

}
