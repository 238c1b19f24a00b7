/*
 * Base screen for the app's MVP activities. onCreate sets up a portrait window that closes on a
 * swipe, shows a shared layout with a top bar, creates the subclass's presenter through
 * createPresenter and attaches this activity to it as its view. A subclass then calls
 * inflateContent with its own layout, which puts that layout in the content container, binds the
 * annotated top-bar views and runs initViews, then initData. The top-bar setters that use btnLeft,
 * tvTitle or contentView depend on that call. A single progress dialog, created when first needed,
 * serves every loading call. onDestroy dismisses it, cancels the OkHttp requests tagged with the
 * class's simple name and detaches the presenter.
 */
package com.dd2007.app.zhengwubang.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity<V extends BaseView, T extends BasePresenter<V>> extends SwipeBackActivity implements
        BaseView {

    /**
     * This field and tvTitle are set by ButterKnife.bind inside inflateContent and stay null until
     * then, so the setters that use them need that call first.
     */
    @BindView(R.id.btnLeft)
    public Button btnLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Found directly in onCreate rather than by binding, so the right-button setters work even
     * before inflateContent runs.
     */
    public Button btnRight;
    /**
     * Holds the simple class name, set in onCreate. onDestroy cancels every OkHttp request that
     * carries this value as its tag.
     */
    public String ClassName;
    protected LinearLayout contentContainer;
    protected View topBar;
    protected T presenter;
    /**
     * Root of the subclass layout, set by inflateContent. setStatusColor and setTitleColor read
     * resources through it, so they need that call first.
     */
    protected ViewGroup contentView;
    //ProgressDialog
    private ProgressDialog progressDialog;

    public SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.app_enter, R.anim.app_exit);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView. Resource ids are never 0, so the 0 passed here can't equal
        // R.color.white, and on API 23+ the dark-status-text branch is taken.
        setStateBarTextColor(0);
        setContentView(R.layout.activity_base);
        ClassName = this.getClass().getSimpleName();
        contentContainer = findViewById(R.id.content_container);
        btnRight = findViewById(R.id.btnRight);
        topBar = findViewById(R.id.included_top_bar);
        // The presenter exists and holds this view before any subclass code that follows
        // super.onCreate, so initViews and initData can use it.
        presenter = createPresenter();
        presenter.attachView((V) this);
        setupSwipeBack();
    }

    private void setupSwipeBack() {
        mSwipeBackLayout = getSwipeBackLayout();
       // Only a drag that starts at the left edge closes the screen.
       mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // A request is cancelled here only if it was tagged with ClassName. Requests with other
        // tags keep running after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(ClassName);
        hideProgressBar();
        if (null != presenter)
            presenter.detachView();
    }

    /**
     * Dismisses the dialog if it is showing, cancels it and drops the reference, so the next show
     * call builds a new dialog. When no dialog exists, it only clears the field.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog.cancel();
        }
        progressDialog = null;
    }

    /**
     * 填充Activity内容
     *
     * @param layoutResID layout的id
     */
    protected void inflateContent(int layoutResID) {
        if (contentContainer != null) {
            // Inflated with no parent, so the root layout params from the XML are dropped and
            // replaced by the match-parent params below.
            contentView = (ViewGroup) View.inflate(this, layoutResID, null);
            // Clearing first means a second call replaces the earlier content instead of stacking
            // it.
            contentContainer.removeAllViews();
            contentContainer.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Binding after the content is added lets it find views in both the top bar and the new
        // layout. Binding happens even when contentContainer is null, and initViews and initData
        // always follow it.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * 设置标头的显示与隐藏
     *
     * @param isHidden 是否隐藏
     */
    protected void setTopBarHidden(boolean isHidden) {
        if (!isHidden) {
            topBar.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.GONE);
        }

    }

    /**
     * 显示长时间吐司
     *
     * @param resId
     */
    public void showLongToast(int resId) {
        ToastUtils.showLong(getString(resId));
    }

    /**
     * 显示长时间吐司
     *
     * @param content
     */
    public void showLongToast(String content) {
        ToastUtils.showLong(content);
    }


    /**
     * 设置左按钮图片
     *
     * @param drawableId
     */
    public void setLeftButtonImage(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // The image goes on the left side. The nulls clear any drawable on the other three sides.
        btnLeft.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置左按钮名称
     *
     * @param text
     */
    public void setLeftButtonText(String text) {
        // Joining with an empty string means a null argument shows as the word "null" instead of
        // being passed as null.
        btnLeft.setText(text + "");
    }

    /**
     * 设置左按钮名称
     *
     * @param res
     */
    public void setLeftButtonText(int res) {
        btnLeft.setText(res);
    }

    /**
     * 设置右按钮图片
     *
     * @param drawableId
     */
    public void setRightButtonImage(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // The image goes on the right side of the button. The nulls clear the other sides.
        btnRight.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 设置右按钮名称
     *
     * @param text
     */
    public void setRightButtonText(String text) {
        btnRight.setText(text + "");
    }

    /**
     * 设置右按钮名称
     *
     * @param res
     */
    public void setRightButtonText(int res) {
        btnRight.setText(res);
    }


    /**
     * 设置标题
     *
     * @param title
     */
    public void setTopTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title + "");
        }
    }

    /**
     * 设置标题
     *
     * @param resId
     */
    public void setTopTitle(int resId) {
        // Unlike the String overload, this one does not check tvTitle for null, so inflateContent
        // must have bound the title first.
        tvTitle.setText(resId);
    }

    /**
     * 设置标题图片
     *
     * @param drawableId
     */
    public void setTopTitleImage(int drawableId) {

        if (tvTitle != null) {
            Drawable drawable = getResources().getDrawable(drawableId);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            // The image sits to the right of the title text.
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        }
    }


    public void setStatusbar(final Activity activity) {//按状态栏的高度设置占位View的高度

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //这里的viewID值需要在需要改变颜色的页面中设置
            View statusBarView = findViewById(R.id.SysStatusBar);
            // The current layout must contain a view with id SysStatusBar. Its width is set to 0
            // and its height to the value from getStatusHeight.
            ViewGroup.LayoutParams statusBarParams = statusBarView.getLayoutParams();
            statusBarParams.width = 0;
            statusBarParams.height = getStatusHeight(activity);
            statusBarView.setLayoutParams(statusBarParams);
        }
    }

    public int getStatusHeight(Activity activity) {
        int statusHeight = -1;
        Rect rect = new Rect();
        // Once the window is laid out, the top edge of the visible frame matches the status bar
        // height. A result of 0 triggers the reflection fallback below.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        statusHeight = rect.top;
        if (statusHeight == 0) {
            try {
                // Reads the platform's internal status_bar_height dimension id by reflection and
                // converts it to pixels. If any step throws, the trace is printed and the 0 from
                // rect.top is returned, so the starting -1 never reaches the caller.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int statusId =  Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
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
        }
        return statusHeight;
    }

    /**
     * 设置TopBar颜色
     *
     * @param color
     */
    public void setStatusColor(int color) {
        // color is a color resource id, not an ARGB value. It is resolved through contentView, so
        // inflateContent must have run first.
        topBar.setBackgroundColor(contentView.getResources().getColor(color));

    }


    /**
     * 设置标题颜色
     *
     * @param color
     */
    @Override
    public void setTitleColor(int color) {
        if (tvTitle != null) {
            tvTitle.setTextColor(contentView.getResources().getColor(color));
        }
    }

    @OnClick({R.id.btnLeft, R.id.tvTitle, R.id.btnRight})
    public void onTopMenuClick(View view) {
        // Dispatches by view id to the three overridable hooks. Clicks arrive here through the
        // listeners that ButterKnife.bind attaches.
        switch (view.getId()) {
            case R.id.btnLeft:
                onLeftButtonClick(view);
                break;
            case R.id.btnRight:
                onRightButtonClick(view);
                break;
            case R.id.tvTitle:
                onTitleClick(view);
                break;
        }
    }

    /**
     * 标题点击
     *
     * @param view
     */
    public void onTitleClick(View view) {
    }

    /**
     * 右按钮点击
     *
     * @param view
     */
    public void onRightButtonClick(View view) {
    }


    /**
     * 左按钮点击
     *
     * @param view
     */
    public void onLeftButtonClick(View view) {
        // The default left-button action closes the screen with the finish animations.
        this.finish();
        overridePendingTransition(R.anim.app_enter_finish,
                R.anim.app_exit_finish);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the left-button hook with a null view, so an override of
        // onLeftButtonClick changes both, and it must accept null.
        onLeftButtonClick(null);
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog();
    }

    /**
     * show ProgressDialog
     */
    private void showLoadingDialog() {
        // The dialog is created once and reused. Its message is set only at creation, so a message
        // set earlier by showProgressDialog stays visible here.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public void showProgressBar(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void hideProgressBar() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        // Any message first hides the loading dialog. Empty or null text shows no toast.
        hideProgressBar();
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShort(msg);
    }

    public void showMsg(int id) {
        hideProgressBar();
        // The string resource id goes to the toast as is, with no emptiness check.
        ToastUtils.showShort(id);

    }

    @Override
    public void showErrorMsg(String msg) {
        hideProgressBar();
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showShort(msg);
    }


    /**
     * Finishes without the exit animation that onLeftButtonClick applies.
     */
    public void back() {
        this.finish();
    }

    @Override
    public void startLogin() {
        // Only posts EBFinshActivity(true) on the default EventBus. This activity neither finishes
        // nor opens anything itself here.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EBFinshActivity(true));//通知登录推出所有界面

    }


    /**
     * show ProgressDialog
     *
     * @param msg
     */
    private void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this,0);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Unlike showLoadingDialog, this replaces the message on every call, even while the dialog
        // is already showing.
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * 创建Presenter对象
     *
     * @return
     */
    protected abstract T createPresenter();


    /**
     * 打开Activity
     *
     * @param clazz
     */
    protected void openActivity(Class<?> clazz) {
        // Delegates with a null bundle, so the Intent carries no extras.
        openActivity(clazz, null);
    }

    /**
     * 打开Activity
     *
     * @param clazz
     * @param bundle
     */
    protected void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    public Context getContext() {
        return this;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void confirm(View view) {

    }

    /**
     * 点击事件
     *
     * @param view
     */
    public void cancel(View view) {

    }

    /**
     * The confirm, cancel and confirmPass overloads do nothing in this class. They are hooks for
     * subclasses to override.
     */
    public void confirm(String content) {

    }

    public void cancel(String content) {
    }

    public void confirmPass(View view, String content) {

    }

    public void confirmPass(String content, String password) {
    }


    /**
     * 设置字体颜色，黑与白主要体现的是状态的字体颜色
     *
     * @param colorId ，colorId:白黑
     */
    public void setStateBarTextColor(int colorId) {
        // On API 23+ the decor flags are replaced outright. R.color.white keeps LAYOUT_FULLSCREEN
        // only, and any other id also adds LIGHT_STATUS_BAR for dark status text. Both branches
        // let the content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 只有改成白色的时候，为了让状态栏更加融合才有此颜色反色。如果是其他颜色默认字体为黑色； ==============
            if (colorId == R.color.white) {
                //设置状态栏白色字体
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                //设置状态栏黑色字体
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

        } else if (BaseActivity.isFlyme()) {

            // Below API 23 only Flyme builds are handled, and always with dark icons, whatever
            // colorId is.
            this.setFlymeUI(true);
        }
    }

    /**
     * 判断是否是Flyme 4及以上的魅族手机
     *
     * @return 是则返回true，否则false
     */
    private static boolean isFlyme() {
        String display = Build.DISPLAY;
        if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
            String[] parts = display.split(" ");
            for (String part : parts) {
                if (part.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置魅族手机的状态栏字体颜色
     *
     * @param darkIcon
     */
    public void setFlymeUI(boolean darkIcon) {

        try {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Reads the flag bit from a static field and the window's current flags from its
            // attributes, both by reflection. If a build lacks these fields, the exception is
            // printed and the window is left unchanged.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkIcon) {
                // Setting or clearing only this bit leaves the other bits in meizuFlags as they
                // were.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes take effect only once they are set back on the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
