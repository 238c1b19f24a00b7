/*
 * Static helpers for Android views and device state: hiding the soft keyboard for a view's window,
 * converting dp and sp to pixels with rounding, checking for an active network, naming today's
 * weekday in Chinese, and reading the default display size. None of the methods keeps state, so
 * they can be called independently and in any order.
 */
package com.dd2007.app.zhengwubang.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;
import java.util.Date;

public class AndroidUtils {

    //隐藏键盘
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies its window token, so any view attached to the target window will
        // do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //dp转px
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: at
        // density 2.75, 10 dp gives 27.5 + 0.5 = 28 rather than 27.
        return (int) (dp * scale + 0.5f);
    }

    //sp转px
    public static int spToPx(Context context, float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding as dpToPx, but scaledDensity also carries the user's font-size setting, so
        // text sizes follow it.
        return (int) (sp * scale + 0.5f);
    }

    //网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        // A null context and a missing active network both give false; otherwise the result is
        // whether the active network reports itself available.
        if (context != null) {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            assert mgr != null;
            NetworkInfo ni = mgr.getActiveNetworkInfo();
            if (ni != null) {
                return ni.isAvailable();
            }
        }
        return false;
    }

    /**
     * 获取中文的星期
     */
    public static String getChineseWeekday() {
        String weekday = "";
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The weekday comes from Calendar.getInstance(), so it follows the device's default time
        // zone; each of the seven Calendar day constants maps to one string below.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        if (dayOfWeek == Calendar.SUNDAY) {
            weekday = "星期日";
        } else if (dayOfWeek == Calendar.MONDAY) {
            weekday = "星期一";
        } else if (dayOfWeek == Calendar.TUESDAY) {
            weekday = "星期二";
        } else if (dayOfWeek == Calendar.WEDNESDAY) {
            weekday = "星期三";
        } else if (dayOfWeek == Calendar.THURSDAY) {
            weekday = "星期四";
        } else if (dayOfWeek == Calendar.FRIDAY) {
            weekday = "星期五";
        } else if (dayOfWeek == Calendar.SATURDAY) {
            weekday = "星期六";
        }
        return weekday;
    }

    //获取手机屏幕大小
    public static int[] getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        assert windowManager != null;
        // Both sizes are read from the default display in pixels and returned as {width, height}.
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        return new int[]{screenWidth, screenHeight};
    }

    /**
     * Returns the fixed value 2.0 whatever the device.
     */
    public static double getDefaultScale() {
        return 2.0;
    }

}
