package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

/**
 * One work module entry in MainWorkAllBean's groups; no field of it is read by the app.
 */
public class WorkBean {
}
