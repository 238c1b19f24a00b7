/*
 * Application object that starts the app's shared services and holds session state for the whole
 * process. onCreate first stores the application context and instance, which the X5 web-core and
 * push setup then read. It then installs an OkHttp client built with the HTTPS settings from
 * HttpsUtils and a Stetho network interceptor. Static fields cache the user id, token, wyUrl, user
 * bean and push device token, and each getter reloads from PreferenceStore when its cached copy is
 * empty. The push handlers show custom messages as toasts and open pushed URLs in DDWeb.
 */
package com.dd2007.app.zhengwubang.base;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.dd2007.app.zhengwubang.okhttp3.ApiUrls;
import com.dd2007.app.zhengwubang.okhttp3.HttpsUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;
import com.dd2007.app.zhengwubang.web.DDWeb;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application implements
        ComponentCallbacks2 {

    public static final String TAG = "com.dd2007.app.zhengwubang";


    /**
     * Assigned in onCreate, so it is null if read before the application is created.
     */
    public static Context context;
    public String lat;
    public String lng;
    public static String userId;
    public static String token;
    public static String wyUrl;
    public static LoginDataBean.DataBean userBean;
    public static BaseApplication mApplication;
    private static String umengDeviceToken;

    /**
     * Both X5 callbacks are empty, so the result of loading the core is not acted on.
     */
    QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean isX5Core) {
        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    /**
     * Returns the instance stored in onCreate, or null if called before that.
     */
    public static synchronized BaseApplication getInstance() {
        return mApplication;
    }

    public static Context getContext() {
        return BaseApplication.context;
    }

    public static void setContext(Context context) {
        BaseApplication.context = context;
    }


    /**
     * Clears only the in-memory copies. The getters treat empty or null values as not yet loaded,
     * so a later getToken or getLoginUserId reads PreferenceStore again.
     */
    public static void deleteData() {
        BaseApplication.token = "";
        BaseApplication.userId = "";
        BaseApplication.userBean = null;
        BaseApplication.wyUrl = "";
    }

    public static LoginDataBean.DataBean getUserBean() {
        // Null marks "not loaded" here, while the string getters test for empty instead.
        if (userBean == null) {
            userBean = PreferenceStore.getUser();
            return userBean;
        }
        return userBean;
    }

    public static void setUserBean(LoginDataBean.DataBean userBean) {
        BaseApplication.userBean = userBean;
    }

    public static String getLoginUserId() {
        // An empty or null cached id triggers a load from PreferenceStore. If the stored value is
        // empty too, it is cached anyway, so every later call reads storage again.
        if (TextUtils.isEmpty(userId)) {
            userId = PreferenceStore.getUserId();
            return userId;
        }
        return userId;
    }

    public static void setUserId(String userId) {
        BaseApplication.userId = userId;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PreferenceStore.getToken();
            return token;
        }
        return token;
    }

    public static void setToken(String token) {
        BaseApplication.token = token;
    }

    public static String getWyUrl() {
        if (TextUtils.isEmpty(wyUrl)) {
            wyUrl = PreferenceStore.getWyUrl();
            return wyUrl;
        }
        return wyUrl;
    }

    public static void setWyUrl(String wyUrl) {
        BaseApplication.wyUrl = wyUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // context and mApplication are assigned before the init calls, because initX5Environment
        // reads mApplication and initPush reads context.
        context = getApplicationContext();
        mApplication = this;
        initUtils();
        initX5Environment();
        initPush();
        Stetho.initializeWithDefaults(context);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .sslSocketFactory(HttpsUtils.getSslSocketFactory())
                .hostnameVerifier(HttpsUtils.getHostnameVerifier())
                .addNetworkInterceptor(new StethoInterceptor());
        // Installs this client in OkHttpUtils. The tag cancellation in BaseActivity.onDestroy
        // works on requests made through it.
        OkHttpUtils.initClient(builder.build());
        // Toasts from ToastUtils default to the centre of the screen.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);

    }

    private void initUtils() {
        Utils.init(this);
    }

    private void initX5Environment() {
        //x5内核初始化接口
        QbSdk.initX5Environment(mApplication.getApplicationContext(), preInitCallback);

    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide's whole memory cache is cleared first. trimMemory then runs
        // for this level as it does for every other level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallback(ActivityLifecycleCallbacks callback) {
        registerActivityLifecycleCallbacks(callback);
    }

    public void setLatAndLng(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String[] getLatAndLng() {
        // Returns null unless both coordinates are non-empty, so callers must check for null.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            return new String[]{lat, lng};
        }
        return null;
    }


    public static String getAndroid() {
        return "2.0";

    }

    public PostFormBuilder getOkHttpInstance() {
        // Each call returns a new builder, so no request settings carry over between calls.
        return new PostFormBuilder();
    }

    public GetBuilder getOkHttpGet() {
        return new GetBuilder();
    }

    public static String getUmToken() {
        // If the in-memory copy is empty, for example in a new process before registration
        // succeeds again, this falls back to the token the registration callback saved.
        if (TextUtils.isEmpty(umengDeviceToken)) {
            umengDeviceToken = PreferenceStore.getUmToken();
        }
        return umengDeviceToken;
    }

    private void initPush() {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "DDZwb", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.onAppStart();
        mPushAgent.setDisplayNotificationNumber(0);
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 通知的回调方法（通知送达时会回调）
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //调用super，会展示通知，不调用super，则不展示通知。
                super.dealWithNotificationMessage(context, uMessage);
            }

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Custom messages that are not notifications only show their text as a short
                // toast.
                ToastUtils.showShort(msg.text);
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg);
            }
            /**
             * 自定义通知栏声音
             */
            @Override
            public int getNotificationDefaults(Context context, UMessage msg) {
                return super.getNotificationDefaults(context, msg);
            }

        };
        //设置消息处理类
        mPushAgent.setMessageHandler(messageHandler);
        //设置点击处理类
        UmengNotificationClickHandler handler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                //调用super，会打开应用，不调用super，则不会打开应用。
                super.launchApp(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                // Replaces the library's URL handling. A non-empty push URL is expanded by
                // ApiUrls.withFullParams and opened in DDWeb through the source_url extra, and an
                // empty URL does nothing.
                String pushUrl = uMessage.url;

                if (!TextUtils.isEmpty(pushUrl)) {
                    String fullUrl = ApiUrls.withFullParams(pushUrl);//跳转H5专用
                    Intent intent = new Intent();
                    intent.setClass(context, DDWeb.class);
                    intent.putExtra("source_url", fullUrl);
                    // NEW_TASK is needed because this context need not be an Activity. SINGLE_TOP
                    // reuses a DDWeb already on top of the task instead of stacking another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Custom actions show msg.custom, not msg.text, as the toast.
                ToastUtils.showShort(msg.custom);
            }
        };
        //使用自定义的NotificationHandler
        mPushAgent.setNotificationClickHandler(handler);

        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                String message = "注册成功：deviceToken：-------->  " + deviceToken;
                Log.i("uPush", "token:" + message);

                // The token is kept both in memory and in PreferenceStore, so getUmToken can still
                // return it in later runs.
                umengDeviceToken = deviceToken;
                PreferenceStore.setUmToken(umengDeviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorDesc) {
                // A failure is only logged, and getUmToken keeps returning any token saved
                // earlier.
                String message = "注册失败：-------->  s:" + errorCode + ",s1:" + errorDesc;
                Log.i("uPush", "token:" + message);
            }
        });
    }

}
