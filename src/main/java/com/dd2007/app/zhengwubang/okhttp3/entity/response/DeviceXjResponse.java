/*
 * Wraps a list of DeviceXjBean items, and getData hands back the stored list itself, so changes
 * made to it show through this object.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.DeviceXjBean;

import java.util.List;

public class DeviceXjResponse extends JsonUtils {

    private List<DeviceXjBean> data;

    public List<DeviceXjBean> getData() {
        return data;
    }

    public void setData(List<DeviceXjBean> data) {
        this.data = data;
    }
}
