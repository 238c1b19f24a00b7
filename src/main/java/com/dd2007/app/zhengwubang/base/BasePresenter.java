/*
 * Base presenter that holds the attached view and turns OkHttp string callbacks into view updates.
 * attachView records the view and the presenter's class name, which getTag returns unless a custom
 * tag was given. detachView clears the view, so late callbacks only log. BaseCallback, an inner
 * class that reads this state, shows progress before a request when the network is up and
 * showProgress is set. It hides progress on success or error, maps exceptions to user messages
 * through getErrorMessage and asks the view to log in again on 401 or 419 errors.
 */
package com.dd2007.app.zhengwubang.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.tools.AndroidUtils;
import com.dd2007.app.zhengwubang.tools.LogHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 处理http请求结果的Presenter基类
 */
public abstract class BasePresenter<V extends BaseView> {

    /**
     * Set only in attachView, so it stays null before the first attach.
     */
    private String className;
    private V view = null;
    /**
     * Defaults to true; the boolean constructors and setShowProgress change it.
     */
    private boolean showProgress = true;
    private String customTag;

    protected BasePresenter() {
        showProgress = true;
    }

    /**
     * @param showProgress 是否显示加载进度
     */
    protected BasePresenter(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * @param showProgress 是否显示加载进度
     * @param customTag    自定义tag
     */
    protected BasePresenter(boolean showProgress, String customTag) {
        this.showProgress = showProgress;
        this.customTag = customTag;
    }

    public String getTag() {
        // Before attachView, and without a customTag, this returns null.
        return TextUtils.isEmpty(customTag) ? className : customTag;
    }


    //绑定view，一般在初始化中调用该方法
    public void attachView(V view) {
        className = this.getClass().getSimpleName(); //xxPresenter
        this.view = view;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    // activity销毁时候解除绑定
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }


    /**
     * Non-static, so each callback reads the presenter's current view and showProgress when it
     * fires, not when it was created.
     */
    public abstract class BaseCallback extends StringCallback {

        public BaseCallback() {
        }

        @Override
        public void onBefore(Request request, int id) {
            //判断是否存在网络
            super.onBefore(request, id);
            // Returning here only skips the progress dialog when no network is available.
            if (!AndroidUtils.isNetworkAvailable(BaseApplication.getContext())) {
                return;
            }
            if (view != null) {
                if (showProgress) {
                    view.showProgressBar();
                }
            }

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (view != null) {
                LogHelper.logResponseError(className, "onError-postUrl:  " + call.request().url().toString() + " errorCode: " + e.toString() + "    " + "attchView != null ");
                view.hideProgressBar();

                String error = getErrorMessage(e);
                // A null message, as for "Socket closed", shows no toast, but the dialog is still
                // hidden.
                if (!TextUtils.isEmpty(error)) getView().showErrorMsg(error);
                // Matches the status code as a substring of the exception text, so any exception
                // whose text mentions 401 or 419 triggers login.
                if (e.toString().contains("401") || e.toString().contains("419")) {
                    view.startLogin();
                }
            } else {
                LogHelper.logResponseError(className, "onError-postUrl:  " + call.request().url().toString() + " errorCode: " + e.toString() + "    " + "attchView == null ");
            }

        }

        @Override
        public void onResponse(String response, int id) {
            // Every successful response passes through handleResponse, which is where a subclass
            // reads the body.
            handleResponse(response, id);
        }

        /**
         * 统一处理请求成功的响应
         *
         * @param responseBody 响应内容
         */
        public void handleResponse(String responseBody, int id) {
            // A view detached before the response arrives gets only a log entry and a toast.
            if (view == null) {
                LogHelper.logResponseError(className, "onSuccess-responseBody:  " + responseBody + "    " + "attchView == null   is import brash");
                ToastUtils.showShort("onResponse View is Empty");
                return;
            } else {
                getView().hideProgressBar();
            }
            LogHelper.logResponseError(className, "onSuccess-responseBody:  " + responseBody + "    " + "attchView != null ");
        }

    }

    /**
     * 获取异常信息
     */
    public String getErrorMessage(Exception e) {
        String errorMessage;
        String error = e.toString();
        // Returns null, which onError treats as nothing to show.
        if (error.contains("Socket closed"))
            return null;

        // SocketTimeoutException and UnknownHostException are both IOExceptions. They must be
        // tested before the general IOException branch, or they would get its status-code
        // messages.
        if (e instanceof SocketTimeoutException) {

            errorMessage = "连接超时，请重试";

        } else if (e instanceof UnknownHostException) {
            errorMessage = "网络无连接";

        } else if (e instanceof IOException) {
            // Codes are checked in the order 429, 404, 401, 419, 405, so text containing two codes
            // gets the message of the first match. An IOException with none of them gets the
            // generic service message.
            if (error.contains("429")) {
                errorMessage = "连接失败，请重新再试";

            } else if (error.contains("404")) {
                errorMessage = "服务异常,404";

            } else if (error.contains("401")) {
                errorMessage = "您的账号在别处登录，请重新登录";

            } else if (error.contains("419")) {
                errorMessage = "该人员已离职，请联系管理员";

            } else if (error.contains("405")) {
                errorMessage = "请联系管理员升级服务器";

            } else {
                errorMessage = "服务异常";
            }
        } else {
            //其它异常
            errorMessage = e.toString(); //其他
        }
        return errorMessage;
    }
}
