/*
 * Settings screen that shows and toggles phone sharing and auto-play of video without Wi-Fi, shows
 * and clears the cache size, and opens password editing, logout and two web pages. Phone sharing
 * is stored on the server: initViews asks the presenter to query it, the presenter calls
 * setQuerySharePhoneResponse to set the switch, and each tap sends the new state through
 * updateSharePhone. The auto-play switch is kept only in PreferenceStore. Logout goes through a
 * confirmation dialog whose positive button calls clickPositive, then presenter.logout, then
 * loginOutSuccess, which posts on EventBus and closes the screen.
 */
package com.dd2007.app.zhengwubang.MVP.activity.setting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.zhengwubang.MVP.activity.mine.EditUser.EditPwd.EditPwdActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.EBFinshActivity;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.QuerySharePhoneResponse;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.dd2007.app.zhengwubang.view.ChoiceDialogFragment;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.tencent.smtt.sdk.CacheManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity<SettingContract.SettingViewContract, SettingPresenter> implements
        SettingContract.SettingViewContract, ChoiceDialogFragment.OnPositiveClickListener {

    /**
     * These three fields are assigned by SettingActivity_ViewBinding and set back to null in its
     * unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.switch_sharephone)
    Switch switchSharephone;
    @BindView(R.id.switch_no_wifi_auto_play)
    Switch switchNoWifiAutoPlay;
    @BindView(R.id.tv_cacheSize)
    TextView tvCacheSize;

    @Override
    protected SettingPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_setting);
    }

    protected SettingPresenter newPresenter() {
        // ClassName is passed on by SettingPresenter to SettingModel, which hands it to BaseModel
        // as its tag.
        return new SettingPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_action_return);
        setTopTitle("设置");
        // The share switch keeps its layout default until the query's callback reaches
        // setQuerySharePhoneResponse.
        presenter.querySharePhone();
        tvCacheSize.setText(getCacheSize());

        // The auto-play switch starts from the stored preference; no request is made for it.
        switchNoWifiAutoPlay.setChecked(PreferenceStore.getNoWifiVideoAutoPlay());


    }

    @Override
    protected void initData() {
        // A click listener is used rather than a checked-change listener, so setChecked calls from
        // setQuerySharePhoneResponse do not send an update. The switch has already toggled when
        // onClick runs, so isChecked is the new state: turning it on sends "1", turning it off
        // sends "0".
        switchSharephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchSharephone.isChecked()) {
                    presenter.updateSharePhone("1");
                } else {
                    presenter.updateSharePhone("0");
                }
            }
        });

        switchNoWifiAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switchNoWifiAutoPlay.isChecked()) {
                    PreferenceStore.setNoWifiVideoAutoPlay(true);
                } else {
                    PreferenceStore.setNoWifiVideoAutoPlay(false);
                }
                // The preference is read back so the switch shows what was actually stored.
                switchNoWifiAutoPlay.setChecked(PreferenceStore.getNoWifiVideoAutoPlay());
            }
        });
    }

    /**
     * One handler for five views; the binding class wires each of them here through debouncing
     * listeners.
     */
    @OnClick({R.id.ll_editpwd, R.id.tv_quit, R.id.ll_about_us, R.id.ll_clear_cache,R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_editpwd:
                LoginDataBean.DataBean userBean = BaseApplication.getUserBean();
                // The password screen gets the logged-in user's mobile number and TYPE_EDIT_BY_PWD
                // as its mode.
                startActivity(new Intent(this, EditPwdActivity.class).putExtra(EditPwdActivity.USER_PHONE, userBean.getMobile()).putExtra(EditPwdActivity.TYPE, EditPwdActivity.TYPE_EDIT_BY_PWD));
                break;
            case R.id.tv_quit:
                // The lookup by tag reuses a dialog the fragment manager already holds, and the
                // isAdded check below stops fast taps from stacking a second copy.
                ChoiceDialogFragment dFragmentDialog = (ChoiceDialogFragment) getSupportFragmentManager().findFragmentByTag("DDFragmentDialog");
                if (dFragmentDialog == null) {
                    dFragmentDialog = (ChoiceDialogFragment) ChoiceDialogFragment.newMessageInstance(2, "退出登录", "退出登录后你将无法及时收到最新消息,确认退出？");
                    dFragmentDialog.setPositiveListener(this);
                }
                if (!dFragmentDialog.isAdded()) dFragmentDialog.show(getSupportFragmentManager(), "DDFragmentDialog");
                break;
            case R.id.ll_about_us:
                openWebPage("http://www.vendor.example/about", "", "");
                break;
            case R.id.ll_clear_cache:
                // The internal cache is cleared first and clearAppCache handles the web cache and
                // both cache directories; the size label is then recomputed from what is left.
                CleanUtils.cleanInternalCache();
                //清除WebView缓存
                clearAppCache();
                tvCacheSize.setText(getCacheSize());
                ToastUtils.showLong("清除成功");
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(this, DDWeb.class);
                intent.putExtra("source_url", "http://customer.example/staticPage/privacyPolicy.html");
                startActivity(intent);
                break;

        }
    }

    @Override
    public void clickPositive() {
        presenter.logout();
    }

    @Override
    public void loginOutSuccess() {
        EventBus.getDefault().post(new EBFinshActivity(true));
        finish();
    }

    @Override
    public void setQuerySharePhoneResponse(QuerySharePhoneResponse.DataBean dataBean) {
        // Only the value 1 turns the switch on; any other value turns it off. setChecked does not
        // trigger the click listener, so no update request follows.
        if (dataBean.getIsSharedPhone() == 1) {
            switchSharephone.setChecked(true);
        } else {
            switchSharephone.setChecked(false);
        }
    }

    private void openWebPage(String source_url, String right_title, String url_right_title) {
        // DDWeb reads these three extras; the about page passes empty strings for both right-title
        // extras.
        Intent intent = new Intent(getContext(), DDWeb.class);
        intent.putExtra("source_url", source_url);
        intent.putExtra("right_title", right_title);
        intent.putExtra("url_right_title", url_right_title);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on each resume so the label matches the disk after returning from another
        // screen.
        tvCacheSize.setText(getCacheSize());
    }

    /**
     * 计算应用缓存总大小并格式化
     */
    private String getCacheSize() {
        // "0KB" is returned when nothing is counted, rather than the formatter's output for zero.
        String cacheSize = "0KB";
        File cacheDir = getCacheDir();
        long total = 0;
        total += getDirSize(cacheDir);
        //2.2版本才有将应用缓存转移到sd卡的功能
        if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = getExternalCacheDir(this);
            total += getDirSize(externalCacheDir);
        }
        // total adds the internal cache directory and, on API 8 and above, the external cache
        // directory.
        if (total > 0) {
            cacheSize = formatFileSize(total);
        }
        return cacheSize;
    }

    /**
     * 根据文件返回其总大小
     */
    public static long getDirSize(File dir) {
        // A null or non-directory argument yields 0, so a plain file passed in directly counts as
        // nothing.
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory adds its own length() as well as its contents: a directory
                // holding a 100-byte file and a subdirectory of length 4096 that holds a 50-byte
                // file totals 100 + 4096 + 50 = 4246.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    /**
     * 判断当前版本是否兼容目标版本的方法
     */
    public static boolean isMethodsCompat(int versionCode) {
        // True when the running API level is at least versionCode; FROYO is API 8.
        int currentVersion = Build.VERSION.SDK_INT;
        return currentVersion >= versionCode;
    }

    /**
     * 获取应用的外部缓存目录
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * 格式化单位
     */
    public static String formatFileSize(long size) {
        // Units step at 1024, 1024² and 1024³ bytes, and "#.00" keeps two decimals: 1536 gives
        // 1536 / 1024 = 1.5, shown as "1.50KB"; 5242880 gives "5.00MB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";

        if (size < 1024) {
            fileSizeString = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) size / 1073741824) + "G";
        }
        return fileSizeString;
    }


    /**
     * Deletes the direct children of the SDK's cache base directory and then that directory,
     * removes the WebView databases with their SQLite -shm and -wal side files, and then empties
     * the internal and external cache directories.
     */
    public void clearAppCache() {
        // 清除webview缓存
        File file = CacheManager.getCacheFileBaseDir();
        if (file != null && file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                item.delete();
            }
            file.delete();
        }
        deleteDatabase("webview.db");
        deleteDatabase("webview.db-shm");
        deleteDatabase("webview.db-wal");
        deleteDatabase("webviewCache.db");
        deleteDatabase("webviewCache.db-shm");
        deleteDatabase("webviewCache.db-wal");
        // Using the current time as the cutoff makes every entry modified before now eligible,
        // which in practice clears the directory.
        deleteOldFiles(getCacheDir(), System.currentTimeMillis());
        if (isMethodsCompat(Build.VERSION_CODES.FROYO)) {
            deleteOldFiles(getExternalCacheDir(this), System.currentTimeMillis());
        }
    }

    /**
     * 递归删除目录下修改时间早于指定时间的文件，返回删除的数量
     */
    private int deleteOldFiles(File fileOrDirectory, long lastModifyTime) {
        int count = 0;
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            try {
                // A subdirectory is recursed into before its own delete is tried, so it has been
                // emptied first. count counts successful deletes only; any exception ends the walk
                // and returns the count reached so far.
                for (File child : fileOrDirectory.listFiles()) {
                    if (child.isDirectory()) {
                        count += deleteOldFiles(child, lastModifyTime);
                    }

                    if (child.lastModified() < lastModifyTime) {
                        if (child.delete()) {
                            count++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return count;
    }
}
