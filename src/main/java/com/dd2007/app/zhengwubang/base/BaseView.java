/*
 * Callbacks a presenter uses to drive its screen's progress, messages and login.
 */
package com.dd2007.app.zhengwubang.base;

public interface BaseView {
    void showProgressBar();

    void hideProgressBar();

    void showMsg(String msg);

    void showErrorMsg(String errorMsg);

    void startLogin();
}
