package com.dd2007.app.zhengwubang.tools;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Singleton holder; getInstance must run first, since the constructor reads appContext.
 */
public class BaiduLocationHelper {

    private volatile static BaiduLocationHelper instance = null;
    private static Context appContext;

    public BaiduLocationHelper() {
        // The client made here is not stored, and each call builds a new one.
        createLocationClient();
    }

    public LocationClient createLocationClient() {
        LocationClient client = new LocationClient(appContext.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.a(true);
        option.d(true);
        option.a("bd09ll");
        option.b(0);
        option.b(true);
        option.c(true);
        option.f(false);
        option.e(false);
        option.a(300000);
        option.g(false);
        client.setLocOption(option);
        return client;
    }

    public static BaiduLocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BaiduLocationHelper.class) {
                if (instance == null) {
                    // Keeps only the application context so no activity is retained by the static
                    // field.
                    appContext = context.getApplicationContext();
                    instance = new BaiduLocationHelper();
                }
            }
        }
        return instance;
    }
}
