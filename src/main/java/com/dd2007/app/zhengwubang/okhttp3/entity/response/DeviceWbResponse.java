/*
 * Wraps a list of DeviceWbBean items in a data field on top of JsonUtils, and getData returns null
 * until setData is called.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.dao.DeviceWbBean;

import java.util.List;

public class DeviceWbResponse extends JsonUtils {

    private List<DeviceWbBean> data;

    public List<DeviceWbBean> getData() {
        return data;
    }

    public void setData(List<DeviceWbBean> data) {
        this.data = data;
    }
}
