/*
 * Wraps a single DeviceXjBean as data, where DeviceXjResponse holds a list of them, and data is
 * null until set.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.DeviceXjBean;

public class DeviceXjInfoResponse extends JsonUtils {
    private DeviceXjBean data;

    public DeviceXjBean getData() {
        return data;
    }

    public void setData(DeviceXjBean data) {
        this.data = data;
    }
}
