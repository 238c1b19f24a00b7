package com.dd2007.app.zhengwubang.okhttp3.entity.response;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * Version check reply; the dialog that takes it reads nothing from it.
 */
public class CheckVersionBean extends JsonUtils {
}
