package com.dd2007.app.zhengwubang.tools;

import java.util.Calendar;

/**
 * Date helpers for the watermark camera.
 */
public class DateTools {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Today's weekday label, e.g. "星期一".
     */
    public static String getWeek() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK_DAYS;
        // for example Monday is 2, giving index 1.
        return WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
