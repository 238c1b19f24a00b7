/*
 * Landscape base activity with a title bar, swipe-back and presenter wiring. onCreate forces
 * landscape, inflates activity_base and looks up the content container, right button and top bar.
 * It then creates and attaches the presenter and enables left-edge swipe-back. onDestroy closes
 * the dialog, cancels OkHttp requests tagged with the activity's simple class name and detaches
 * the presenter. Title bar clicks from the ButterKnife binding arrive in onTopMenuClick and go to
 * overridable hooks, and back presses go to the left-button hook. One ProgressDialog field serves
 * both the default and the message-carrying progress methods.
 */
package com.dd2007.app.zhengwubang.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLandscapeActivity<V extends BaseView, T extends BasePresenter<V>> extends SwipeBackActivity implements BaseView {

    /**
     * Filled in by BaseLandscapeActivity_ViewBinding, which also routes clicks on it to
     * onTopMenuClick.
     */
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    protected ViewGroup rootView;
    protected LinearLayout contentContainer;
    /**
     * Found by findViewById in onCreate, not by the binding; the binding only attaches its click
     * listener.
     */
    public Button btnRight;
    protected View topBar;
    protected T presenter;
    private ProgressDialog progressDialog;
    /**
     * Tag used in onDestroy to cancel OkHttp requests. It is the activity's simple class name, not
     * the presenter's tag.
     */
    public String ClassName;
    public SwipeBackLayout mSwipeBackLayout;

    public Context getContext() {
        return BaseLandscapeActivity.this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the enter animation pair at creation; onLeftButtonClick applies the matching
        // finish pair.
        overridePendingTransition(R.anim.app_enter, R.anim.app_exit);
        //强制横屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_base);
        ClassName = this.getClass().getSimpleName();
        contentContainer = findViewById(R.id.content_container);
        btnRight = findViewById(R.id.btnRight);
        topBar = findViewById(R.id.included_top_bar);
        presenter = createPresenter();
        // There is no null check here, so createPresenter must return a non-null presenter. The
        // unchecked cast assumes the subclass implements V.
        presenter.attachView((V) this);

        initSwipeBack();
    }

    private void initSwipeBack() {
        mSwipeBackLayout = getSwipeBackLayout();
        // Only a swipe from the left edge starts the swipe-back gesture.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        OkHttpUtils.getInstance().cancelTag(ClassName);
        // dismissProgressDialog has already cleared the dialog, so this finds it null.
        hideProgressBar();
        if (this.presenter != null) {
            presenter.detachView();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.cancel();
        }
        progressDialog = null;
    }

    public void showLongToast(int resId) {
        ToastUtils.showLong(getString(resId));
    }

    public void showLongToast(String str) {
        ToastUtils.showLong(str);
    }

    /**
     * 设置标题栏左边按钮图标
     */
    public void setLeftButtonImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would draw nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnLeft.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftButtonText(String text) {
        // Concatenation turns a null text into the string "null".
        btnLeft.setText("" + text);
    }

    public void setLeftButtonText(int resId) {
        btnLeft.setText(resId);
    }

    public void setRightButtonImage(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The right button's icon goes in the right drawable slot, while the left button's goes in
        // the left slot.
        btnRight.setCompoundDrawables(null, null, drawable, null);
    }

    public void setRightButtonText(String text) {
        btnRight.setText("" + text);
    }

    public void setRightButtonText(int resId) {
        btnRight.setText(resId);
    }

    public void setTopTitle(String title) {
        // tvTitle is null until the binding runs, so the String overload skips it; the resource-id
        // overload below does not check.
        if (tvTitle != null) {
            tvTitle.setText("" + title);
        }
    }


    public void setTopTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTopTitleImage(int resId) {
        if (tvTitle != null) {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }


    /**
     * 适配4.4 dimen文件（状态栏高度）
     */

    public void setStatusbar(Activity activity) {
        // The SysStatusBar placeholder is sized only on API 19 and above; on older versions it
        // keeps its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View mViewStatus = findViewById(R.id.SysStatusBar);
            ViewGroup.LayoutParams lp = mViewStatus.getLayoutParams();
            lp.width = 0;
            lp.height = getStatusHeight(activity);
            mViewStatus.setLayoutParams(lp);
        }
    }


    /**
     * Uses the visible frame top, falling back to the platform's internal status_bar_height
     * dimension through reflection. Any listed exception leaves the result at 0.
     */
    public int getStatusHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusHeight = frame.top;
        if (statusHeight == 0) {
            Class<?> clazz = null;
            Object object = null;
            Field field = null;
            int statusId = 0;
            try {
                clazz = Class.forName("com.android.internal.R$dimen");
                object = clazz.newInstance();
                field = clazz.getField("status_bar_height");
                statusId = Integer.parseInt(field.get(object).toString());
                statusHeight = activity.getResources().getDimensionPixelSize(statusId);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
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

    public void setStatusColor(int color) {
        // color is a color resource id resolved through getResources().getColor, and only the top
        // bar's background changes.
        topBar.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public void setTitleColor(int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(getResources().getColor(color));
        }
    }

    @OnClick({R.id.btnLeft, R.id.tvTitle, R.id.btnRight})
    public void onTopMenuClick(View v) {
        int id = v.getId();
        // Each of the three ids maps to one hook; any other id does nothing.
        switch (id) {
            case R.id.btnLeft:
                onLeftButtonClick(v);
                break;
            case R.id.tvTitle:
                onTitleClick(v);
                break;
            case R.id.btnRight:
                onRightButtonClick(v);
                break;
        }
    }

    /**
     * v may be null, since onBackPressed passes null, so overrides must not rely on it.
     */
    public void onLeftButtonClick(View v) {
        finish();
        overridePendingTransition(R.anim.app_enter_finish, R.anim.app_exit_finish);
    }

    /**
     * Empty hook for subclasses; title clicks do nothing by default.
     */
    public void onTitleClick(View v) {

    }

    /**
     * Empty hook for subclasses; right-button clicks do nothing by default.
     */
    public void onRightButtonClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back presses go through the left-button hook, so overriding onLeftButtonClick also
        // changes back behaviour.
        onLeftButtonClick(null);
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog();
    }

    private void showLoadingDialog() {

        // The default loading message is set only when the dialog is created. A dialog still open
        // with a custom message from showProgressBar(String) keeps that message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }


    public void showProgressBar(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideProgressBar() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        hideProgressBar();
        // The message is toasted with no emptiness check.
        ToastUtils.showShort(msg);
    }

    public void showMsg(int msgId) {
        hideProgressBar();
        ToastUtils.showShort(msgId);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        hideProgressBar();
        ToastUtils.showShort(errorMsg);
    }

    public void back() {
        // Finishes without the finish animation that onLeftButtonClick applies.
        finish();
    }

    @Override
    public void startLogin() {
        EventBus.getDefault().post(new EBFinshActivity(true));
    }

    protected abstract T createPresenter();

    private void showProgressDialog(String Message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // The message is replaced on every call, whether the dialog is new or reused.
        progressDialog.setMessage(Message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
