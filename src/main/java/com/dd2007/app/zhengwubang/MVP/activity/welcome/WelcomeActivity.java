/*
 * Splash screen that waits 1.8 seconds and then chooses the next page. If a token, saved account
 * and saved password all exist, it asks the presenter to log in again; otherwise it opens the
 * login page. The presenter answers through startMain or startLogin, and each of these opens the
 * next activity and then finishes this one.
 */
package com.dd2007.app.zhengwubang.MVP.activity.welcome;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dd2007.app.zhengwubang.MVP.activity.login.LoginActivity;
import com.dd2007.app.zhengwubang.MVP.activity.main.MainActivity;
import com.dd2007.app.zhengwubang.R;
import com.dd2007.app.zhengwubang.base.BaseActivity;
import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

/**
 * @desc 描述: 欢迎页
 */
public class WelcomeActivity extends BaseActivity implements WelcomeContract.View2
{

    //延时
    Handler handler = new Handler();

    @Override
    protected BasePresenter createPresenter ()
    {
        // The delayed task casts presenter to WelcomePresenter, so this must keep returning that
        // type.
        return newPresenter ();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        inflateContent (R.layout.activity_welcome);

        //禁止滑动关闭
        mSwipeBackLayout.setEnableGesture(false);
    }

    protected WelcomePresenter newPresenter ()
    {
        return new WelcomePresenter(ClassName);
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
        // Drops the pending delayed task, so leaving within 1.8 seconds never starts a login or
        // navigation from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;

    }

    @Override
    protected void initData ()
    {

    }

    @Override
    protected void initViews ()
    {
        //关闭topBar的显示
        setTopBarHidden(true);
        BaseApplication.getWyUrl ();
        //延时一段时间，判断是走登录页还是其他页
        handler.postDelayed(new Runnable()
        {
            // All three values must be non-empty, so a missing token alone leads to the login page
            // even when credentials are saved.
            @Override
            public void run ()
            {
                //登录信息
                if (!TextUtils.isEmpty(BaseApplication.getToken()) && !TextUtils.isEmpty(PreferenceStore.getUserAccount()) && !TextUtils.isEmpty(PreferenceStore.getUserPassword()))
                {
                    ((WelcomePresenter) presenter).login(PreferenceStore.getUserAccount(), PreferenceStore.getUserPassword());
                }
                else
                {
                    startLogin();
                }
            }
        }, 1800);
    }

    @Override
    public void startLogin ()
    {
        // Account, password and push token are read before clearAll wipes the store and written
        // back afterwards, so only these survive a return to login.
        String name = PreferenceStore.getUserAccount();
        String password = PreferenceStore.getUserPassword();
        String umToken = PreferenceStore.getUmToken();
        PreferenceStore.clearAll();
        PreferenceStore.setUserAccount(name);
        PreferenceStore.setUserPassword(password);
        PreferenceStore.setUmToken(umToken);
        openActivity(LoginActivity.class);
        //已有账号，不再是第一次进入
        if (!TextUtils.isEmpty(name))
        {
            // The first-launch flag is cleared only when an account was saved; otherwise it stays
            // as it was.
            PreferenceStore.setFirstGo(false);
        }
        finish();
    }

    @Override
    public void startMain ()
    {
        openActivity(MainActivity.class);
        //标记已不是第一次进入
        PreferenceStore.setFirstGo(false);
        finish();
    }
}
