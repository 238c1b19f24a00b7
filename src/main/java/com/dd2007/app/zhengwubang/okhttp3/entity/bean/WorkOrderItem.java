/*
 * Declares an empty class: no fields, no methods, just the default constructor.
 */
package com.dd2007.app.zhengwubang.okhttp3.entity.bean;

public class WorkOrderItem {
}
