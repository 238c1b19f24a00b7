package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

import com.dd2007.app.zhengwubang.base.JsonUtils;

/**
 * Whether the user is a party member: the answer is the reply's state.
 */
public class QueryIsPartyBean extends JsonUtils {
}
