/*
 * Builds a Baidu LocationClient set up for a high-accuracy fix with GPS, address and location
 * description, and keeps one lazily created instance for the process. The constructor reads the
 * static application context, so that context has to be stored before the first construction,
 * which getInstance does.
 */
package com.dd2007.app.zhengwubang.tools;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocationHelper {

    private volatile static BaiduLocationHelper instance = null;
    private static Context appContext;

    public BaiduLocationHelper() {
        createLocationClient();
    }

    /**
     * Each call builds a new client with its own option object.
     */
    public LocationClient createLocationClient() {
        LocationClient client = new LocationClient(appContext.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single location fix instead of periodic updates.
        option.setScanSpan(0);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        // 300000 ms is five minutes.
        option.setWifiCacheTimeOut(300000);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);
        return client;
    }

    public static BaiduLocationHelper getInstance(Context context) {
        // Double-checked locking: the volatile field and the second check inside the lock keep
        // concurrent first calls from building two instances, and appContext is set before
        // construction because the constructor needs it.
        if (instance == null) {
            synchronized (BaiduLocationHelper.class) {
                if (instance == null) {
                    appContext = context.getApplicationContext();
                    instance = new BaiduLocationHelper();
                }
            }
        }
        return instance;
    }
}
