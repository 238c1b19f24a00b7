/*
 * Tells whether the device's currently active network is Wi-Fi, asking the system
 * ConnectivityManager.
 */
package com.dd2007.app.zhengwubang.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {

    /**
     * isWifiConnected
     *
     * @param context 上下文
     * @return 是否连接wifi
     */
    public static boolean isWifiConnected(Context context) {
        //1.获取connectivity管理器
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no active network counts as not on Wi-Fi, so the method never returns true
        // while offline.
        if (cm == null) {
            return false;
        }
        //2.获取当前网络信息
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        //3.判断是否是wifi网
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
