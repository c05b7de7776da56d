package com.meldedex.xueyajilu.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.xuexiang.xutil.display.DensityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtil {

    /**
     * How a reading's time is shown, and how the add page's date and time texts are read back.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Shown as TIME_PATTERN in the device's default time zone.
     */
    public static String formatTime(Long time) {
        return new SimpleDateFormat(TIME_PATTERN).format(new Date(time));
    }

    /**
     * 3 gives "03"; two or more digits stay as they are.
     */
    public static String padZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Joins the add page's date (yyyy-MM-dd) and time (HH:mm) texts into milliseconds.
     */
    public static Long toTimestamp(String date, String time) {
        try {
            return new SimpleDateFormat(TIME_PATTERN).parse(date + " " + time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date + " " + time, e);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dp2px(context, dpValue);
    }

    /**
     * Screen width in dp over 360, so a layout drawn for a 360dp wide screen fills any width.
     */
    public static float getScaleRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density / 360;
    }
}
