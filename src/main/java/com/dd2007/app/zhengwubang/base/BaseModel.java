/*
 * Builds the shared POST form request with its common parameters. When a tag is given, the request
 * is tagged so it can later be cancelled by that tag, and user id, token and app version are
 * added, plus the user name when a user bean exists. appType is then set to "cmg" whether or not
 * there is a tag.
 */
package com.dd2007.app.zhengwubang.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 基类封装了网络请求公共的请求参数
 */

public class BaseModel {

    private String tag;

    /**
     * 构造器
     *
     * @param tag 请求标签
     */
    public BaseModel(String tag) {
        this.tag = tag;
    }

    /**
     * 返回一个PostFormBuilder 前加入了全局统一的参数
     */
    public PostFormBuilder buildParams() {
        PostFormBuilder builder = BaseApplication.getInstance().getOkHttpInstance();

        if (!TextUtils.isEmpty(tag)) {
            builder.tag(tag);
            // Null values become the string "null" through concatenation.
            builder.addParams("userId", BaseApplication.getLoginUserId() + "");
            builder.addParams("token", BaseApplication.getToken() + "");
            builder.addParams("version_app", AppUtils.getAppVersionName() + "");//版本号
            builder.addParams("appType", AppUtils.getAppVersionName() + "");//版本号
            if (BaseApplication.getUserBean() != null) {
                builder.addParams("userName", BaseApplication.getUserBean().getUserName() + "");
            }
        }
        builder.addParams("appType", "cmg");

        return builder;
    }
}
