/*
 * Base fragment that pairs each screen with a presenter and implements the shared view callbacks.
 * onCreate builds the presenter through createPresenter, attaches this fragment to it and adopts
 * the presenter's tag as className. onDestroyView cancels OkHttp requests carrying that tag, and
 * onDestroy detaches the presenter. One lazily created ProgressDialog backs showProgressBar and
 * hideProgressBar, and the message methods close it before toasting. It also sizes a status-bar
 * placeholder view to the measured status bar height.
 */
package com.dd2007.app.zhengwubang.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView {

    /**
     * Request tag. It starts as the simple class name and is replaced in onCreate by the
     * presenter's getTag when a presenter exists.
     */
    public String className;
    /**
     * Null whenever no dialog is open. dismissLoadingDialog clears it, so the next show builds a
     * new one.
     */
    private ProgressDialog progressDialog;
    protected T presenter;

    @Override
    public Context getContext() {
        return super.getContext();
    }


    protected void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    /**
     * Extras are copied only when data is non-null; navigateTo(cls) passes null.
     */
    protected void navigateTo(Class<?> cls, Bundle data) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    /**
     * 适配4.4及以上沉浸式
     */
    public void adjustStatusBar(View view, Activity activity) {
        // The passed view must contain a view with id SysStatusBar; otherwise findViewById returns
        // null and the next line throws.
        View mViewStatus = view.findViewById(R.id.SysStatusBar);
        ViewGroup.LayoutParams lp = mViewStatus.getLayoutParams();
        lp.width = 0;
        lp.height = getStatusHeight(activity);
        mViewStatus.setLayoutParams(lp);
    }

    public int getStatusHeight(Activity activity){
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the window's visible frame gives the status bar height once the window is
        // laid out; it reads 0 when that frame is not yet known.
        int statusHeight = frame.top;
        if(statusHeight == 0){
            Class<?> clazz = null;
            Object object = null;
            Field field = null;
            int statusId = 0;
            try {
                // Fallback: reads the platform's internal status_bar_height dimension id by
                // reflection and converts it to pixels. Any listed exception is printed and the
                // method returns 0.
                clazz = Class.forName("com.android.internal.R$dimen");
                object = clazz.newInstance();
                field = clazz.getField("status_bar_height");
                statusId = Integer.parseInt(field.get(object).toString());
                statusHeight = activity.getResources().getDimensionPixelSize(statusId);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return statusHeight;
        }
        return statusHeight;
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog();
    }

    private void showLoadingDialog() {
        // A detached fragment has no activity to host the dialog, so the call is skipped.
        if (getActivity() == null) return;
        if (progressDialog == null) {
            // Theme 0 lets the dialog use the context's default dialog theme.
            progressDialog = new ProgressDialog(getActivity(), 0);
            progressDialog.setMessage("加载中..");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls while the dialog is up leave it as it is.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressBar() {
        dismissLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        hideProgressBar();
        // An empty or null message only closes the dialog, with no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        hideProgressBar();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void startLogin() {
        // Asks for a return to login by posting EBFinshActivity(true) on the default EventBus;
        // what follows depends on its subscribers.
        EventBus.getDefault().post(new EBFinshActivity(true));
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected abstract T createPresenter();

    private void dismissLoadingDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // cancel runs even after dismiss, and the field is then set to null in both cases.
            progressDialog.cancel();
        }
        progressDialog = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        presenter = createPresenter();
        if (null != presenter) {
            // The unchecked cast assumes the concrete subclass implements V. attachView must run
            // before getTag, because the presenter's default tag is its class name, which is set
            // inside attachView.
            presenter.attachView((V) this);
            className = presenter.getTag();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels in-flight OkHttp requests tagged with className before the view hierarchy goes
        // away.
        OkHttpUtils.getInstance().cancelTag(className);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The dialog is closed and the presenter detached before super.onDestroy, so later
        // callbacks find a null view.
        dismissLoadingDialog();
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
